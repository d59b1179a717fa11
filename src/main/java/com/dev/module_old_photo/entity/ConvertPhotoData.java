/*
 * A bean with one array of Base64 strings, reached only through its getter and setter, which
 * neither check nor copy it.
 */
package com.dev.module_old_photo.entity;

/**
 * Body of a repair request: the photos, Base64-encoded.
 */
public class ConvertPhotoData {
    private String[] binary_data_base64;

    public String[] getBinary_data_base64() {
        return binary_data_base64;
    }

    public void setBinary_data_base64(String[] binary_data_base64) {
        this.binary_data_base64 = binary_data_base64;
    }
}
