/*
 * Holds Mode, whose mimeType is the type PhotoSelectActivity puts on the picker request.
 */
package com.zaltabex.lib_pictureselect.config;

public class PhotoConfig {
    /** What may be picked. */
    public enum Mode {
        PHOTO("image/*"),
        VIDEO("video/*"),
        ALL("*/*");

        public final String mimeType;

        Mode(String mimeType) {
            this.mimeType = mimeType;
        }
    }
}
