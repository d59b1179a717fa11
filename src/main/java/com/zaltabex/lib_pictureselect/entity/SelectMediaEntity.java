/*
 * Immutable record of one picked item: uri is the picker's content uri, while PhotoSelectActivity
 * fills both path and targetPath with the same path of the copy in its cache.
 */
package com.zaltabex.lib_pictureselect.entity;

import android.net.Uri;

/** One picked item: where it came from, and the readable copy of it in the app's cache. */
public class SelectMediaEntity {
    private final Uri uri;
    private final String path;
    private final String targetPath;

    public SelectMediaEntity(Uri uri, String path, String targetPath) {
        this.uri = uri;
        this.path = path;
        this.targetPath = targetPath;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getTargetPath() {
        return targetPath;
    }
}
