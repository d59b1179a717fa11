package com.ll.permission_down

import androidx.fragment.app.Fragment
import com.ll.permission_down.data.PermissionCase
import kotlin.jvm.internal.Ref

/**
 * Either shows the preview or opens permission settings. Nothing is requested directly here.
 */
internal suspend fun requestGalleryFragment(
    fragment: Fragment,
    tag:String,
    p:  Ref.ObjectRef<String>,
    list: List<String>,
    message:String,
    allow:()->Unit,
){
    //首先判断权限申请时间是否合理
    val requestContext = fragment.requireContext()
    // Only this time check decides whether the user sees the preview again.
    if (AllowPermissionUseCase.checkIsShowApplyPermission(requestContext, tag)) {
        //显示预览图
        PermissionCase.showPreviewDialog(
            fragment.requireContext(),
            p.element,
            callBack = RequestGalleryFragmentPermissionResult(fragment, list, tag, message, p, allow)
        )
    } else {
        AllowPermissionUseCase.toPermissionSetting(fragment.requireContext(), PermissionCase.getPreviewDialogContent(p.element)!!.description)
    }
}
