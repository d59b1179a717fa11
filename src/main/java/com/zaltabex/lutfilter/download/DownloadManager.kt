/*
 * downLoadFile only records the url, the target file and the callback, and returns the manager so
 * that start can be chained onto it. start then runs the fetch and the unpacking on a new thread.
 * The callback runs on that thread, not the main one, and receives false with an empty path on any
 * failure. One OkHttpClient in the companion is shared by every instance.
 */
package com.zaltabex.lutfilter.download

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.util.zip.ZipInputStream
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a filter's zip on a background thread. It is unpacked beside it, and the path handed
 * back is that of the LUT image it held.
 */
class DownloadManager(context: Context) {
    private var url: String = ""
    private var file: File? = null
    private var callback: ((success: Boolean, filePath: String) -> Unit)? = null

    fun downLoadFile(url: String, file: File, callback: (success: Boolean, filePath: String) -> Unit): DownloadManager {
        this.url = url
        this.file = file
        this.callback = callback
        return this
    }

    fun start() {
        // Without an earlier downLoadFile call there is no file, so start returns without ever
        // calling back.
        val target = file ?: return
        thread {
            val path = try {
                download(target)
            } catch (e: Exception) {
                LogUtils.e(e)
                null
            }
            // A zip whose entries are all folders also reports failure, because path is then null.
            callback?.invoke(path != null, path ?: "")
        }
    }

    private fun download(target: File): String? {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return null
            target.parentFile?.mkdirs()
            target.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
        var image: File? = null
        ZipInputStream(target.inputStream()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                if (!entry.isDirectory) {
                    val out = File(target.parentFile, entry.name)
                    out.outputStream().use { zip.copyTo(it) }
                    // Only the first file entry in zip order is reported. Later entries are still
                    // written beside it but are not returned.
                    if (image == null) image = out
                }
                entry = zip.nextEntry
            }
        }
        // The zip itself is removed after unpacking, so only its entries stay in the folder.
        target.delete()
        return image?.absolutePath
    }

    companion object {
        private val client = OkHttpClient()
    }
}
