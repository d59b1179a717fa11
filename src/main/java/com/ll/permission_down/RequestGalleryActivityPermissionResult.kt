/*
 * Receives the preview dialog's answer and, on agreement, asks PermissionX for every permission in
 * list. Permissions that PermissionX forwards to settings get a dialog whose text is the preview
 * description, or fixed text if none exists. Only a full grant runs allow and records each granted
 * name through TimeDataSource.updateTime. A refused preview or any denial calls
 * AllowPermissionUseCase.deniedBlock.
 */
package com.ll.permission_down

import androidx.fragment.app.FragmentActivity
import com.ll.permission_down.data.PermissionCase
import com.ll.permission_down.data.TimeDataSource
import com.permissionx.guolindev.PermissionX

internal class RequestGalleryActivityPermissionResult(
    private val activity: FragmentActivity,
    private val list: List<String>,
    private val tag:String,
    private val message:String,
    private val permission: String,
    private val allow:()->Unit,
):(Boolean)->Unit{
    override fun invoke(it: Boolean) {
        //权限预览图同意
        if (it) {
            // The entries in list are what is requested, while permission only chooses the dialog
            // text, so the two may differ.
            PermissionX.init(activity)
                .permissions(list)
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        PermissionCase.getPreviewDialogContent(permission)?.description ?: "需要您同意以下权限才能正常使用",
                        "去设置",
                        "取消"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    //权限通过
                    if (allGranted) {
                        allow.invoke()
                        grantedList.forEach {granted->
                            TimeDataSource.updateTime(activity, granted)
                        }
                    } else {
                        // Partial grants also land here, and their granted members are not passed
                        // to updateTime.
                        AllowPermissionUseCase.deniedBlock(activity, tag, message)
                    }
                }
        }else{
            //权限预览图拒绝
            AllowPermissionUseCase.deniedBlock(activity, tag, message)
        }
    }

}
