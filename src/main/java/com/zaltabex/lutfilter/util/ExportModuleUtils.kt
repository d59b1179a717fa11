/*
 * Starts share intents that send a local image or video to other apps. A single lazily created
 * instance serves all callers. The two targeted methods first check whether the fixed package is
 * installed by scanning the installed-package list. Each share method then builds an ACTION_SEND
 * intent carrying a content Uri and starts it with FLAG_ACTIVITY_NEW_TASK. Local files are exposed
 * through FileProvider with the authority packageName + ".fileProvider". That authority must match
 * a provider declared for the app, or getUriForFile throws. Only shareToQQ catches exceptions; the
 * other two let failures reach the caller.
 */
package com.zaltabex.lutfilter.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.utils.BuildSdkUtils

import java.io.File

import kotlin.LazyThreadSafetyMode

/**
 * The private constructor means every caller must go through instance.
 */
class ExportModuleUtils private constructor() {
    companion object {
        @JvmStatic
        val instance: ExportModuleUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            ExportModuleUtils()
        }
    }

    fun shareToWeChat(context: Context, picFile: File?, currentVideoUri: String) {
        // A missing app only produces a toast. Once the app is found, any exception from building
        // or starting the intent is not caught here.
        if (isWeixinAvilible(context)) {
            shareWechatFriend(context, picFile, currentVideoUri)
        } else {
            ToastUtils.showShort("请先安装微信")
        }
    }

    /**
     * 检测当前手机是否安装了微信
     */
    fun isWeixinAvilible(context: Context): Boolean {
        val packageManager: PackageManager = context.packageManager // 获取packagemanager
        // On Android 11 and later, this list holds only the packages the app is allowed to see.
        // Whether the check succeeds therefore depends on the package-visibility declarations in
        // the manifest. The loop returns on the first match, so it scans at most the whole list
        // once.
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0) // 获取所有已安装程序的包信息
        for (i in pinfo.indices) {
            val pn: String = pinfo[i].packageName
            if (pn == "com.tencent.mm") {
                return true
            }
        }
        return false
    }

    /**
     * 检测当前手机是否安装了手机QQ
     */
    fun isQQClientAvailable(context: Context): Boolean {
        val packageManager: PackageManager = context.packageManager // 获取packagemanager
        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0) // 获取所有已安装程序的包信息
        for (i in pinfo.indices) {
            val pn: String = pinfo[i].packageName
            if (pn == "com.tencent.mobileqq") {
                return true
            }
        }
        return false
    }

    /**
     * 分享到微信好友
     */
    private fun shareWechatFriend(
        context: Context,
        photoFile: File?,
        currentVideoUri: String
    ) {
        val intent = Intent()
        // The explicit component sends the intent straight to the named activity. If that activity
        // is missing or not exported, startActivity throws, and nothing here catches it.
        val comp = ComponentName(
            "com.tencent.mm",
            "com.tencent.mm.ui.tools.ShareImgUI"
        )
        intent.component = comp
        intent.action = Intent.ACTION_SEND
        intent.type = "image/*"
        // If photoFile is null or is not an existing regular file, the intent is still sent, but
        // without EXTRA_STREAM. The target then receives no image.
        if (null != photoFile && photoFile.isFile && photoFile.exists()) {
            val pictureUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                photoFile
            )
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for the provider.
            intent.putExtra(Intent.EXTRA_STREAM, pictureUri!!)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(Intent.createChooser(intent, "Share"))
    }

    fun shareToQQ(context: Context, videoPath: String, currentVideoUri: String) {
        if (!isQQClientAvailable(context)) {
            ToastUtils.showShort("未安装手机QQ")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_SEND)
            val file = File(videoPath)
            // On Android Q and above, the caller's Uri string is parsed as-is and videoPath is not
            // used. Below Q, the file at videoPath is exposed through FileProvider instead.
            val uri = if (BuildSdkUtils.isAndroidQ()) {
                Uri.parse(currentVideoUri)
            } else {
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileProvider",
                    file
                )
            }
            // These grant flags let the receiving activity open the content Uri without holding
            // storage permissions of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.type = "video/mp4"
            intent.setClassName(
                "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
            intent.putExtra(
                Intent.EXTRA_STREAM,
                uri
            )
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort("分享失败！")
        }
    }

    fun shareToMore(context: Context, videoPath: String, currentUri: String) {
        val intent = Intent(Intent.ACTION_SEND)
        val file = File(videoPath)
        // When the file is missing, nothing happens and there is no feedback to the user.
        if (file.exists()) {
            intent.type = "image/*"
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileProvider",
                    file
                )
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // Subject and text are filled in for targets, such as mail apps, that display them
            // alongside the attachment.
            intent.putExtra(Intent.EXTRA_SUBJECT, "发送文件...")
            intent.putExtra(Intent.EXTRA_TEXT, "发送文件...")
            context.startActivity(
                Intent.createChooser(
                    intent,
                    "Share File"
                )
            )
        }
    }
}
