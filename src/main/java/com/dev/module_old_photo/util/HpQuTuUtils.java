/*
 * Converts between bitmaps and Base64 text for the repair requests and replies.
 */
package com.dev.module_old_photo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmaps to and from the Base64 text the repair service exchanges.
 */
public class HpQuTuUtils {

    public static Bitmap base64ToBitmap(String base64) {
        // BitmapFactory returns null when the bytes aren't an image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any alpha; NO_WRAP keeps the string on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
