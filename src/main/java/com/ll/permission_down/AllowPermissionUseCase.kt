/*
 * Gates a caller's action behind Android runtime permissions: every entry point runs `allow` at
 * once when all requested permissions are already granted, and otherwise launches a coroutine on
 * the caller's lifecycle scope. That coroutine asks `checkIsShowApplyPermission` whether enough
 * time has passed since the last denial stored in `TimeDataSource` under `tag`. If so, it shows a
 * preview dialog from `PermissionCase` and then requests the permission. If not, it shows a
 * `PermissionAfterDialog` that leads to system settings. A denial goes through `deniedBlock`,
 * which stamps the time under `tag` and shows `message` as a toast, so repeated requests within
 * the interval are replaced by the settings prompt. Multi-permission variants chain single
 * requests one after another and call `allow` only after the last one succeeds.
 */
package com.ll.permission_down

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.recyclers.requestPermission
import com.ll.permission_down.data.PermissionCase
import com.ll.permission_down.data.PermissionParis
import com.ll.permission_down.data.TimeDataSource
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch

object AllowPermissionUseCase {

    /**
     * Default key for the denial timestamp; every caller that keeps this default shares one
     * cooldown, so a denial of one permission also delays the prompt for any other default-tagged
     * permission.
     */
    private const val AllowPermissionTag = "AllowPermissionTag"
    /**
     * Default toast text shown by `deniedBlock` when a request is denied.
     */
    private const val defaultMessage = "请先申请必要权限!"

    @JvmStatic
    fun useCamera(
        context: Fragment,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        requestWithPreviewDialog(context, Manifest.permission.CAMERA, tag, message, allow)
    }

    @JvmStatic
    fun useCamera(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        requestWithPreviewDialog(context, Manifest.permission.CAMERA, tag, message, allow)
    }

    @JvmStatic
    fun useGallery(
        context: Fragment,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        requestGalleryWithPreviewDialog(context, tag, message, allow)
    }

    @JvmStatic
    fun useGallery(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        requestGalleryWithPreviewDialog(context, tag, message, allow)
    }
    @JvmStatic
    fun useGalleryImages(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        // TIRAMISU is API 33, where media access is split into `READ_MEDIA_*` permissions; older
        // versions fall back to `WRITE_EXTERNAL_STORAGE`.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        requestWithPreviewDialog(context, permission, tag, message, allow)
    }
    @JvmStatic
    fun useDiaryImages(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        // Custom preview text passed to the dialog via `content`; the 33+ wording names image
        // access and the older wording names storage access, matching the permission chosen below.
        val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            "为实现学习日记添加图片、反馈与投诉上传截图功能，需要访问您的图片权限，如若拒绝，将无法使用上述功能"
        } else {
            "为实现学习日记添加图片、反馈与投诉上传截图功能，需要访问您的存储权限，如若拒绝，将无法使用上述功能"
        }
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        // Only this helper supplies `content`; the other single-permission helpers use the
        // overload's empty default.
        requestWithPreviewDialog(context, permission, tag, message, allow, content)
    }
    @JvmStatic
    fun useGalleryVideo(
        context: Fragment,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        requestWithPreviewDialog(context, permission, tag, message, allow)
    }

    @JvmStatic
    fun useGalleryVideo(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        requestWithPreviewDialog(context, permission, tag, message, allow)
    }
    @JvmStatic
    fun useGalleryImages(
        context: Fragment,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        requestWithPreviewDialog(context, permission, tag, message, allow)
    }
    @JvmStatic
    fun useStorage(
        context: Fragment,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        // On API 33+ no storage permission is requested at all and `allow` runs synchronously.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //Android 13及以上直接返回成功
            allow()
        } else {
            requestWithPreviewDialog(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                tag,
                message,
                allow
            )
        }
    }

    @JvmStatic
    fun useStorage(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //Android 13及以上直接返回成功
            allow()
        } else {
            requestWithPreviewDialog(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                tag,
                message,
                allow
            )
        }
    }

    @JvmStatic
    fun useLocation(
        context: Fragment,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        requestWithPreviewDialog(context, Manifest.permission.ACCESS_FINE_LOCATION, tag, message, allow)
    }

    @JvmStatic
    fun useLocation(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        requestWithPreviewDialog(context, Manifest.permission.ACCESS_FINE_LOCATION, tag, message, allow)
    }

    @JvmStatic
    fun requestWithPreviewDialogMulti(
        context: Fragment,
        permissions: List<String>,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        // `checkAllowPermission` returns true for an empty list, so an empty `permissions` ends
        // here and the indexing below never runs on an empty list.
        if (checkAllowPermission(context.requireContext(), permissions)) {
            allow()
            return
        }
        // 依次申请每个权限，全部通过后再回调 allow
        var index = 0
        // Declared nullable and assigned afterwards so the lambda can pass itself as the next
        // step's `allow`; by the time any step calls it, `launch` is already set, which is why
        // `launch!!` holds.
        var launch: (() -> Unit)? = null
        // Example with three permissions: `permissions[0]` is requested; on success `index`
        // becomes 1 and `permissions[1]` is requested; then 2; the third success makes `index` 3,
        // equal to size, so the caller's `allow` runs. A denial at any step stops the chain, and
        // `allow` is never called.
        launch = {
            index++
            if (index < permissions.size) {
                requestWithPreviewDialog(context, permissions[index], tag, message, launch!!)
            } else {
                allow()
            }
        }
        requestWithPreviewDialog(context, permissions[index], tag, message, launch)
    }


    @JvmStatic
    fun requestWithPreviewDialog(context: Fragment, permission: String, tag: String = AllowPermissionTag, message: String = defaultMessage, allow: () -> Unit) {
        if (checkAllowPermission(context.requireContext(), listOf(permission))) {
            allow()
            return
        }
        // All-files access is not a normal runtime permission, so it is routed to the
        // activity-based `invoke` that checks `Environment.isExternalStorageManager` instead.
        if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
            invoke(context.requireActivity(), tag, message, allow)
            return
        }
        context.lifecycleScope.launch {
            // True means the last denial under `tag` is older than the interval, so the user is
            // asked again. Otherwise the user only gets the settings dialog, whose text is the
            // preview description for this permission.
            if (checkIsShowApplyPermission(context.requireContext(), tag)) {
                PermissionCase.showPreviewDialog(
                    context.requireContext(),
                    permission,
                    onCancel = InvokeDeniedBlockFragment(context, tag, message),
                    onConfirm = {
                        context.requestPermission(
                            listOf(permission),
                            onRationale = { deniedBlock(context.requireContext(), tag, message) },
                            block = allow
                        )
                    }
                )
            } else {
                toPermissionSetting(
                    context.requireContext(),
                    PermissionCase.getPreviewDialogContent(permission)!!.description
                )
            }
        }
    }

    private fun requestGalleryWithPreviewDialog(
        context: Fragment,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        val permission: String
        val list: List<String>
        // On 33+ both images and video must be granted to skip the prompt, while `permission`
        // (images) is the one handed on alongside the full `list`. Below 33 both write and read
        // storage are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES
            list = listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            list = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (checkAllowPermission(context.requireContext(), list)) {
            allow()
            return
        }
        // The permission check above runs synchronously; only the prompting flow is deferred to
        // the coroutine.
        context.lifecycleScope.launch {
            requestGalleryFragment(context, tag, permission, list, message, allow)
        }
    }

    private fun requestGalleryWithPreviewDialog(
        context: FragmentActivity,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        val permission: String
        val list: List<String>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES
            list = listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            list = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (checkAllowPermission(context, list)) {
            allow()
            return
        }
        context.lifecycleScope.launch {
            requestGalleryActivity(context, tag, permission, list, message, allow)
        }
    }

    @JvmStatic
    fun requestWithPreviewDialogMulti2(
        context: FragmentActivity,
        paris: List<PermissionParis>,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        // Flattens every group's permissions so the early exit applies only when all groups are
        // fully granted.
        val permissions = mutableListOf<String>()
        paris.forEach { permissions.addAll(it.list) }
        if (checkAllowPermission(context, permissions)) {
            allow()
            return
        }
        // 依次申请每组权限，全部通过后再回调 allow
        var index = 0
        var launch: (() -> Unit)? = null
        // Same self-referencing chain as the list variant, but each step requests a whole
        // `PermissionParis` group, so the number of steps equals `paris.size` rather than the
        // number of permissions.
        launch = {
            index++
            if (index < paris.size) {
                requestWithPreviewDialog(context, paris[index], tag, message, launch!!)
            } else {
                allow()
            }
        }
        requestWithPreviewDialog(context, paris[index], tag, message, launch)
    }

    @JvmStatic
    fun requestWithPreviewDialogMulti(
        context: FragmentActivity,
        permissions: List<String>,
        tag: String = AllowPermissionTag,
        message: String = defaultMessage,
        allow: () -> Unit
    ) {
        if (checkAllowPermission(context, permissions)) {
            allow()
            return
        }
        // 依次申请每个权限，全部通过后再回调 allow
        var index = 0
        var launch: (() -> Unit)? = null
        launch = {
            index++
            if (index < permissions.size) {
                requestWithPreviewDialog(context, permissions[index], tag, message, launch!!)
            } else {
                allow()
            }
        }
        requestWithPreviewDialog(context, permissions[index], tag, message, launch)
    }

    fun requestWithPreviewDialog(context: FragmentActivity, permission: String, tag: String = AllowPermissionTag, message: String = defaultMessage, allow: () -> Unit, content:String = "") {
        if (checkAllowPermission(context, listOf(permission))) {
            allow()
            return
        }
        if (permission == Manifest.permission.MANAGE_EXTERNAL_STORAGE) {
            invoke(context, tag, message, allow)
            return
        }
        context.lifecycleScope.launch {
            if (checkIsShowApplyPermission(context, tag)) {
                PermissionCase.showPreviewDialog(
                    context,
                    permission,
                    onCancel = InvokeDeniedBlockActivity(context, tag, message),
                    onConfirm = {
                        context.requestPermission(
                            listOf(permission),
                            onRationale = { deniedBlock(context, tag, message) },
                            allowBlock = allow
                        )
                    },
                    content = content
                )
            } else {
                toPermissionSetting(context, PermissionCase.getPreviewDialogContent(permission)!!.description)
            }
        }
    }
    @JvmStatic
    fun requestWithPreviewDialog(context: FragmentActivity, paris: PermissionParis, tag: String = AllowPermissionTag, message: String = defaultMessage, allow: () -> Unit) {
        if (checkAllowPermission(context, paris.list)) {
            allow()
            return
        }
        context.lifecycleScope.launch {
            if (checkIsShowApplyPermission(context, tag)) {
                PermissionCase.showPreviewDialog(
                    context,
                    paris,
                    onCancel = InvokeDeniedBlockActivity(context, tag, message),
                    onConfirm = {
                        context.requestPermission(
                            paris.list,
                            onRationale = { deniedBlock(context, tag, message) },
                            allowBlock = allow
                        )
                    }
                )
            } else {
                toPermissionSetting(context, paris.description)
            }
        }
    }


    @JvmStatic
    fun invoke(context: Fragment, permissions: List<String>, tag: String = AllowPermissionTag, message: String = defaultMessage, allow: () -> Unit) {
        if (checkAllowPermission(context.requireContext(), permissions)) {
            allow()
            return
        }
        // Uses the fragment's view lifecycle rather than the fragment's own, so this must be
        // called while the fragment's view exists, since `viewLifecycleOwner` is unavailable
        // otherwise.
        context.viewLifecycleOwner.lifecycleScope.launch {
            if (checkIsShowApplyPermission(context.requireContext(), tag)) {
                context.requestPermission(
                    permissions,
                    onRationale = { deniedBlock(context.requireContext(), tag, message) },
                    block = allow
                )
            } else {
                toPermissionSetting(context.requireContext())
            }
        }
    }

    @JvmStatic
    operator fun invoke(context: FragmentActivity, permissions: List<String>, tag: String = AllowPermissionTag, message: String = defaultMessage, allow: () -> Unit) {
        if (checkAllowPermission(context, permissions)) {
            allow()
            return
        }
        context.lifecycleScope.launch {
            if (checkIsShowApplyPermission(context, tag)) {
                context.requestPermission(
                    permissions,
                    onRationale = { deniedBlock(context, tag, message) },
                    allowBlock = allow
                )
            } else {
                toPermissionSetting(context)
            }
        }
    }

    @JvmStatic
    fun invoke(context: FragmentActivity, tag: String = AllowPermissionTag, message: String = defaultMessage, allow: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                allow()
                return
            }
        } else {
            if (ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                allow()
                return
            }
        }
        context.lifecycleScope.launch {
            if (checkIsShowApplyPermission(context, tag)) {
                allowManageExternalStorage(context, tag, message, allow)
            } else {
                // On R and above, confirming the settings dialog runs the all-files access flow
                // again through `InvokeAllowManageExternalStorage` instead of opening the app
                // details page; below R the null `toSetting` leads to `jumpPermissionSetting`.
                toPermissionSetting(
                    context = context,
                    toSetting = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        InvokeAllowManageExternalStorage(context, tag, message, allow) else null
                )
            }
        }
    }

    /**
     * The R-and-above branch needs preview content for `MANAGE_EXTERNAL_STORAGE`. Without it, the
     * method returns silently and neither `allow` nor `deniedBlock` runs.
     */
    internal fun allowManageExternalStorage(activity: FragmentActivity, tag: String = AllowPermissionTag, message: String = defaultMessage, allow: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val content =
                PermissionCase.getPreviewDialogContent(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    ?: return
            val loadingDialog = PermissionIngDialog(
                activity,
                content
            )
            // The loading dialog stays up for the whole PermissionX request and is dismissed in
            // both result branches.
            loadingDialog.show()
            PermissionX.init(activity)
                .permissions(listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE))
                .onExplainRequestReason { scope, _ ->
                    scope.showRequestReasonDialog(
                        ManageExternalPreviewDialog(
                            activity,
                            content
                        )
                    )
                }
                .request { allGranted, grantedList, _ ->
                    if (allGranted) {
                        loadingDialog.dismiss()
                        allow()
                        // Also stamps the time for each granted permission in the same
                        // `TimeDataSource` store, keyed by the permission string rather than by
                        // `tag`.
                        grantedList.forEach {
                            TimeDataSource.updateTime(activity, it)
                        }
                    } else {
                        loadingDialog.dismiss()
                        deniedBlock(activity, tag, message)
                    }
                }
        } else {
            // Below R the grant result goes through `AllowManageExternalStorageResult`, which
            // receives the same `tag`, `message` and `allow`.
            PermissionCase.showPreviewDialog(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                callBack = AllowManageExternalStorageResult(activity, tag, message, allow)
            )
        }
    }

    /**
     * Recording the time is what makes `checkIsShowApplyPermission` return false for the next
     * interval, switching later calls with the same `tag` to the settings dialog.
     */
    internal fun deniedBlock(context: Context, tag: String, message: String) {
        saveCurrentPermissionApplyTime(context, tag)
        ToastUtils.showLong(message)
    }

    /**
     * `msg` defaults to an empty string, so callers without a description get a dialog with empty
     * text.
     */
    internal fun toPermissionSetting(context: Context, msg: String? = "", toSetting: (() -> Unit)? = null) {
        PermissionAfterDialog(context, msg!!).apply {
            show()
            setConfirmListener {
                // `invoke()` returns `Unit`, which is non-null, so the elvis branch runs only when
                // `toSetting` is null.
                toSetting?.invoke() ?: jumpPermissionSetting(context)
            }
        }
    }

    private fun jumpPermissionSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
            Uri.fromParts("package", context.packageName, null)
        )
        // A new-task flag is needed because `context` may be a non-Activity context, and starting
        // an activity from one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun checkAllowPermission(context: Context, list: List<String>): Boolean {
        // Folds with logical AND: an empty list yields true, and once one permission is missing,
        // `&&` skips the remaining `checkSelfPermission` calls.
        return list.fold(true) { acc, permission ->
            acc && ActivityCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }


    // 距上次拒绝超过间隔时间才再次申请权限
    internal suspend fun checkIsShowApplyPermission(context: Context, tag: String): Boolean {
        val oldTime = TimeDataSource.getTimeStream(context, tag)
        val curTime = System.currentTimeMillis()
        // The interval is 5,000 ms in debug builds and 600,000 ms (ten minutes) otherwise.
        // Example: a denial at 1,000,000 and now 1,400,000 gives 400,000, which is not above
        // 600,000, so the result is false and the settings dialog is shown.
        val interval = if (AppUtils.isAppDebug()) 1000 * 5 else 1000 * 60 * 10
        // Uses strict greater-than, so a gap exactly equal to the interval still counts as too
        // soon.
        val res = curTime - oldTime > interval
        LogUtils.d("最后拒绝时间:$oldTime", "当前:$curTime", "当前间隔:$interval", "是否申请权限：$res")
        return res
    }

    /**
     * Only called from `deniedBlock`, so under a given `tag` it records denial times.
     */
    private fun saveCurrentPermissionApplyTime(context: Context, tag: String) {
        TimeDataSource.updateTime(context, tag)
    }
}
