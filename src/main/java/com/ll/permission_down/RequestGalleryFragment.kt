/*
 * Fragment counterpart of requestGalleryActivity. It reads the context through requireContext, and
 * when the time check passes it shows the preview for permission with
 * RequestGalleryFragmentPermissionResult as the callback. Otherwise it opens the settings path
 * with the preview description.
 */
package com.ll.permission_down

import androidx.fragment.app.Fragment
import com.ll.permission_down.data.PermissionCase

internal suspend fun requestGalleryFragment(
    fragment: Fragment,
    tag:String,
    permission: String,
    list: List<String>,
    message:String,
    allow:()->Unit,
){
    //首先判断权限申请时间是否合理
    // Only this time check decides whether the user sees the preview again.
    if (AllowPermissionUseCase.checkIsShowApplyPermission(fragment.requireContext(), tag)) {
        //显示预览图
        PermissionCase.showPreviewDialog(
            fragment.requireContext(),
            permission,
            callBack = RequestGalleryFragmentPermissionResult(fragment, list, tag, message, permission, allow)
        )
    } else {
        // The !! throws when permission has no preview content.
        AllowPermissionUseCase.toPermissionSetting(fragment.requireContext(), PermissionCase.getPreviewDialogContent(permission)!!.description)
    }
}
