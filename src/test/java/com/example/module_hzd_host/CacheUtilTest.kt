/*
 * Robolectric tests of CacheUtil's file helpers. They cover unzipping the bundled test zip into a
 * named folder, the "NULL" string returned for a file that is not a zip, and saving a bitmap as
 * PNG. All paths are CacheUtil's own constants.
 */
package com.example.module_hzd_host

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.example.module_hzd_host.utils.CacheUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CacheUtilTest {
    @Test
    fun unzipsTheTestZipToItsFolderName() {
        val zip = CacheUtil.copyTestToCache()
        // The unzip returns the name of the folder it created, test1 here, and that folder must
        // then hold files.
        assertEquals("test1", CacheUtil.unZipCutSameDataToFolder(zip, CacheUtil.UNZIP_CUT_SAME_FOLDER_PATH))
        assertTrue(File(CacheUtil.UNZIP_CUT_SAME_FOLDER_PATH, "test1").listFiles()!!.isNotEmpty())
    }

    @Test
    fun brokenZipGivesNull() {
        // A text file with a .zip name is enough to make the unzip give "NULL" instead of a folder
        // name.
        val broken = File(CacheUtil.TEMP_CUT_SAME_ZIP_PATH, "broken.zip").apply { writeText("not a zip") }
        assertEquals("NULL", CacheUtil.unZipCutSameDataToFolder(broken.path, CacheUtil.UNZIP_FOLDER_PATH))
    }

    @Test
    fun bitmapIsSavedAsPng() {
        val path = CacheUtil.TEMP_EXPORT_IMAGE_FOLDER + "out.png"
        assertTrue(CacheUtil.bitmapSaveToLocal(Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888), path))
        // inJustDecodeBounds reads only the header, which is enough to learn the format without
        // decoding pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        assertEquals("image/png", options.outMimeType)
    }
}
