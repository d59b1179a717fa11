/*
 * Writes a bitmap into the shared Pictures collection through MediaStore: a row is inserted first,
 * then the bitmap is compressed into the stream the resolver opens for it. Either step failing
 * throws IOException.
 */
package com.torvato.lib_base.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.IOException

object DownBitmap {
    /**
     * Saves the bitmap to the gallery (Pictures) as name + suffix, the time when name is null, and
     * returns its uri.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmap2File(context: Context, bitmap: Bitmap, name: String?, suffix: String): Uri {
        // Any suffix other than .png, ignoring case, is written as JPEG; e.g. ".PNG" gives PNG and
        // ".webp" gives JPEG data.
        val png = suffix.equals(".png", true)
        val values = ContentValues().apply {
            // The suffix is appended as given, so it must carry its dot; with a null name and
            // ".jpg" the name is the current millisecond time followed by .jpg.
            put(MediaStore.Images.Media.DISPLAY_NAME, (name ?: System.currentTimeMillis().toString()) + suffix)
            put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("The gallery refused the picture")
        // use closes the stream even when compress throws.
        resolver.openOutputStream(uri)?.use {
            // Quality 100; the PNG format ignores this argument.
            bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
        } ?: throw IOException("The gallery gave no stream for $uri")
        return uri
    }
}
