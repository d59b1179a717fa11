/*
 * Starts the gallery permission flow from an activity. A passing time check shows the preview
 * dialog, and its answer goes to RequestGalleryActivityPermissionResult. A failing check goes
 * toward settings instead.
 */
package com.ll.permission_down

import androidx.fragment.app.FragmentActivity
import com.ll.permission_down.data.PermissionCase

internal suspend fun requestGalleryActivity(
    activity: FragmentActivity,
    tag:String,
    permission: String,
    list: List<String>,
    message:String,
    allow:()->Unit,
){
    //首先判断权限申请时间是否合理
    if (AllowPermissionUseCase.checkIsShowApplyPermission(activity, tag)) {
        //显示预览图
        PermissionCase.showPreviewDialog(
            activity,
            permission,
            callBack = RequestGalleryActivityPermissionResult(activity, list, tag, message, permission, allow)
        )
    } else {
        // The !! throws when permission has no preview content.
        AllowPermissionUseCase.toPermissionSetting(activity, PermissionCase.getPreviewDialogContent(permission)!!.description)
    }
}
