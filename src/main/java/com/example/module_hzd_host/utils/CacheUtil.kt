/*
 * Builds a set of working folders under the application cacheDir, unpacks zip archives into a
 * folder and saves bitmaps as PNG files. init must run before any path field is read, because
 * every path starts as an empty string until init fills it in. The unzip and bitmap methods take
 * explicit paths. They report failure through their return values instead of throwing.
 */
package com.example.module_hzd_host.utils

import android.app.Application
import android.graphics.Bitmap
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.torvato.lib_base.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object CacheUtil {
    //压缩包解压根目录
    var UNZIP_FOLDER_PATH: String = ""
    //临时裁剪图片目录
    var TEMP_CROP_IMAGE_FOLDER: String = ""
    //解压根目录下的cutsame目录
    var UNZIP_CUT_SAME_FOLDER_PATH: String = ""
    //压缩包临时目录
    var TEMP_CUT_SAME_ZIP_PATH: String = ""
    //保存导出图片到本地的路径
    var TEMP_EXPORT_IMAGE_FOLDER: String = ""
    //字体压缩包解压路径
    var UNZIP_FONT_FOLDER_PATH: String = ""

    /**
     * Assigned only in init.
     */
    private lateinit var mContext: Application

    fun init(application: Application) {
        mContext = application
        // Every path ends with File.separator so callers can append a file name directly, for
        // example <cache>/unzip/ plus a.png.
        UNZIP_FOLDER_PATH = mContext.cacheDir.path + File.separator + "unzip" + File.separator
        TEMP_CROP_IMAGE_FOLDER =
            mContext.cacheDir.path + File.separator + "tempcrop" + File.separator
        // Nested under UNZIP_FOLDER_PATH, so it must be built after that field is set; the font
        // path below follows the same rule.
        UNZIP_CUT_SAME_FOLDER_PATH = UNZIP_FOLDER_PATH + "cutsame" + File.separator
        TEMP_CUT_SAME_ZIP_PATH = mContext.cacheDir.path + File.separator + "zip" + File.separator
        TEMP_EXPORT_IMAGE_FOLDER =
            mContext.cacheDir.path + File.separator + "export" + File.separator
        UNZIP_FONT_FOLDER_PATH = UNZIP_FOLDER_PATH + "font" + File.separator
        // createOrExistsDir leaves folders that already exist untouched, so calling init again is
        // harmless.
        FileUtils.createOrExistsDir(UNZIP_FOLDER_PATH)
        FileUtils.createOrExistsDir(UNZIP_CUT_SAME_FOLDER_PATH)
        FileUtils.createOrExistsDir(TEMP_CROP_IMAGE_FOLDER)
        FileUtils.createOrExistsDir(TEMP_EXPORT_IMAGE_FOLDER)
        FileUtils.createOrExistsDir(TEMP_CUT_SAME_ZIP_PATH)
        FileUtils.createOrExistsDir(UNZIP_FONT_FOLDER_PATH)
    }

    /**
     * 拷贝测试压缩包到cache目录下
     */
    @Throws(IOException::class)
    fun copyTestToCache(): String {
        // Reads from BaseApplication instead of mContext, so this method does not need init. A
        // missing asset throws IOException to the caller.
        val assets = BaseApplication.getApplication().assets
        val inputStream = assets.open("test1.zip")
        val outputPath =
            BaseApplication.getApplication().cacheDir.path + File.separator + "test1.zip"
        FileIOUtils.writeFileFromIS(outputPath, inputStream)
        // 返回压缩包的输出路径
        return outputPath
    }

    /**
     * 解压缩压缩包到指定文件夹中
     */
    fun unZipCutSameDataToFolder(zipPath: String, outputPath: String): String {
        try {
            // A null result from unzipFile returns "" at once.
            val unzipFiles: List<File>? =
                ZipUtils.unzipFile(zipPath, outputPath) ?: return ""
            if (unzipFiles != null && unzipFiles.size > 0) {
                // Only the first extracted entry is checked. If it is a plain file, the method
                // falls through and returns "".
                if (unzipFiles[0].isDirectory) {
                    // 返回解压后第一个目录的名称
                    return unzipFiles[0].name
                }
            }
        } catch (e: Exception) {
            // A thrown exception yields the literal text "NULL", which callers can tell apart from
            // "" (nothing usable extracted).
            return "NULL"
        }
        return ""
    }


    /**
     * 将bitmap保存到本地
     */
    fun bitmapSaveToLocal(bitmap: Bitmap, path: String): Boolean {
        var success = true
        try {
            val fos = FileOutputStream(path)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            // Any exception while opening, writing, flushing or closing the file makes the method
            // return false.
            success = false
        }
        return success
    }
}
