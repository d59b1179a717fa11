package com.ll.permission_down

import androidx.fragment.app.FragmentActivity
import com.ll.permission_down.data.PermissionCase
import kotlin.jvm.internal.Ref

/**
 * Activity counterpart of requestGalleryFragment.
 */
internal suspend fun requestGalleryActivity(
    activity: FragmentActivity,
    tag:String,
    p:  Ref.ObjectRef<String>,
    list: List<String>,
    message:String,
    allow:()->Unit,
){
    //首先判断权限申请时间是否合理
    if (AllowPermissionUseCase.checkIsShowApplyPermission(activity, tag)) {
        //显示预览图
        PermissionCase.showPreviewDialog(
            activity,
            p.element,
            callBack = RequestGalleryActivityPermissionResult(activity, list, tag, message, p, allow)
        )
    } else {
        // When the time check fails, settings open without showing the preview.
        AllowPermissionUseCase.toPermissionSetting(activity, PermissionCase.getPreviewDialogContent(p.element)!!.description)
    }
}
