/*
 * Writes a bitmap as a JPEG at quality 95 into app-specific storage and returns where it went.
 */
package com.example.module_hzd_host.utils

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

object ImageUtil {
    /** Saves the picture as a JPEG in the app's pictures folder and returns the file's path. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, activity: Activity): String {
        // Falls back to the internal files folder when getExternalFilesDir returns null, as it
        // does without shared storage.
        val folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
        val file = File(folder, "IMG_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.absolutePath
    }
}
