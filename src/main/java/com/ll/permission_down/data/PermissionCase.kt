/*
 * Maps Android runtime permission strings to display entries (a name, an explanatory text, a
 * drawable and a permission group) and opens a PermissionPreviewDialog before a permission is
 * requested. Lookups go through getPreviewDialogContent, which searches permissionParis by
 * permission string. The string-based dialog overloads use that lookup and report true straight
 * away when no entry matches. Every overload turns the dialog's confirm and cancel buttons into a
 * single Boolean callback, which the two-lambda overloads split back into onConfirm and onCancel.
 */
package com.ll.permission_down.data

import android.Manifest
import android.content.Context
import com.ll.permission_down.PermissionPreviewDialog
import com.ll.permission_down.R

/**
 * @description: 授权案例
 */
object PermissionCase {

    /**
     * Aliases of the platform permission strings, so entries and lookups compare plain strings
     * with equals.
     */
    const val PER_STORAGE_READ = Manifest.permission.READ_EXTERNAL_STORAGE
    const val PER_STORAGE_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val PER_CAMERA = Manifest.permission.CAMERA
    const val PER_READ_IMAGES = Manifest.permission.READ_MEDIA_IMAGES
    const val PER_READ_VIDEO = Manifest.permission.READ_MEDIA_VIDEO
    const val PER_RECORD = Manifest.permission.RECORD_AUDIO
    const val PER_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
    const val PER_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
    const val PER_PHONE_STATE = Manifest.permission.READ_PHONE_STATE
    const val PER_CALENDAR = Manifest.permission.READ_CALENDAR
    const val PER_BODY_SENSOR = Manifest.permission.BODY_SENSORS
    const val PER_BACKGROUND_SENSOR = Manifest.permission.BODY_SENSORS_BACKGROUND
    const val PER_EXTERNAL_MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE

    /**
     * Each permission constant appears in exactly one entry, so a lookup finds at most one match.
     * Entries that hold two permissions, such as the location pair, show one dialog for both.
     */
    val permissionParis = listOf(
        PermissionParis(
            "存储权限",
            "用于实现CCD相机拍照后的保存相片功能、一键拼图和修图以及相框的选取图片、意见反馈上传截图、联系客服上传截图功能，需要访问您的存储权限，如若拒绝，将无法使用上述功能",
            R.drawable.icon_store,
            listOf(PER_STORAGE_WRITE, PER_STORAGE_READ)
        ),
        PermissionParis(
            "相机权限",
            "用于实现CCD相机的拍照的功能，需要访问您的相机权限，如若拒绝，将无法使用上述功能",
            R.drawable.icon_camera,
            listOf(PER_CAMERA)
        ),
        PermissionParis(
            "相册权限",
            "用于实现CCD相机拍照后的保存相片功能、一键拼图和修图以及相框的选取图片、意见反馈上传截图、联系客服上传截图功能，需要访问您的图片权限，如若拒绝，将无法使用上述功能",
            R.drawable.icon_photoalbum,
            listOf(PER_READ_IMAGES, PER_READ_VIDEO)
        ),
        PermissionParis(
            "麦克风权限",
            "用于声音录取或语音识别等",
            R.drawable.icon_microphone,
            listOf(PER_RECORD)
        ),
        PermissionParis(
            "定位权限",
            "用于获取您当前的位置信息",
            R.drawable.icon_orientation,
            listOf(PER_FINE_LOCATION, PER_COARSE_LOCATION)
        ),
        PermissionParis(
            "电话设备权限",
            "用于读取通话状态信息等",
            R.drawable.icon_telephone,
            listOf(PER_PHONE_STATE)
        ),
        PermissionParis(
            "外部存储权限",
            "用于实现cad类型的文件保存以及编辑功能，需要访问您的外部存储权限，如若拒绝，将无法使用上述功能",
            R.drawable.icon_store,
            listOf(PER_EXTERNAL_MANAGE)
        ),
        PermissionParis(
            "日历权限",
            "用于读写日历事件等",
            R.drawable.icon_calendar,
            listOf(PER_CALENDAR)
        ),
        PermissionParis(
            "传感器权限",
            "用于读取传感器的数据等",
            R.drawable.icon_sensor,
            listOf(PER_BODY_SENSOR, PER_BACKGROUND_SENSOR)
        ),

        )


    /**
     * 显示自定义弹框
     */
    @JvmStatic
    fun showPreviewDialog(
        context: Context,
        paris: PermissionParis,
        ok: (ok: Boolean) -> Unit
    ) {
        // The confirm button reports true and the cancel button reports false through ok; the
        // dialog is shown before the listeners are attached.
        PermissionPreviewDialog(context, paris).apply {
            this.show()
            this.setConfirmListener {
                ok(true)
            }
            this.setCancelListener {
                ok(false)
            }
        }
    }

    /**
     * 根据权限显示自定义弹框，无对应内容时直接回调 true
     */
    @JvmStatic
    fun showPreviewDialog(
        context: Context,
        permission: String,
        content: String = "",
        callBack: (ok: Boolean) -> Unit
    ) {
        // apply makes the matched entry this, so the dialog gets the entry plus the caller's
        // content. apply returns the non-null entry, so the elvis branch runs only when the lookup
        // is null; an unlisted permission such as SEND_SMS reports true without a dialog.
        getPreviewDialogContent(permission)?.apply {
            PermissionPreviewDialog(context, this, content).apply {
                this.show()
                this.setConfirmListener {
                    callBack(true)
                }
                this.setCancelListener {
                    callBack(false)
                }
            }
        } ?: callBack(true)
    }

    /**
     * 预览弹框：确认后 onConfirm，取消时 onCancel
     */
    @JvmStatic
    fun showPreviewDialog(context: Context, permission: String, onCancel: () -> Unit, onConfirm: () -> Unit, content: String = "") =
        showPreviewDialog(context, permission, content, callBack = { if (it) onConfirm() else onCancel() })

    /**
     * Unlike the string overloads, this always shows a dialog, because the entry is passed in
     * directly.
     */
    @JvmStatic
    fun showPreviewDialog(context: Context, paris: PermissionParis, onCancel: () -> Unit, onConfirm: () -> Unit) =
        showPreviewDialog(context, paris) { if (it) onConfirm() else onCancel() }

    /**
     * 获取自定义展示弹框内容
     */
    @JvmStatic
    fun getPreviewDialogContent(permission: String): PermissionParis? {
        // findLast scans the whole list and returns the last entry whose list contains the string.
        // For READ_MEDIA_VIDEO that is the entry holding READ_MEDIA_IMAGES and READ_MEDIA_VIDEO;
        // for an unlisted permission it is null.
        return permissionParis.findLast { paris ->
            paris.list.contains(permission)
        }
    }
}
