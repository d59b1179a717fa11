/*
 * A single shared instance works on the app's files and cache folders, reached through
 * Utils.getApp, which BaseApplication sets up in onCreate.
 */
package com.ijj.tookit.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** The app's own files: its folder, new files in the cache, and bitmaps read back. */
public class IFileUtils {
    private static final IFileUtils INSTANCE = new IFileUtils();

    public static IFileUtils getInstance() {
        return INSTANCE;
    }

    /** The app's files folder, without a trailing separator. */
    public String getAppDir() {
        return Utils.getApp().getFilesDir().getAbsolutePath();
    }

    /** Decodes the image at path; null when it is missing or not an image. */
    public Bitmap readBitmapByPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** A new, empty file of the type in the cache folder. */
    public File createFile(IFileType type) {
        File dir = new File(Utils.getApp().getCacheDir(), "ifile");
        dir.mkdirs();
        // Only builds the path, cache/ifile/<millis>.png for PNG. Nothing is written until the
        // caller opens the file.
        return new File(dir, System.currentTimeMillis() + type.suffix);
    }
}
