/*
 * Fragment version of the preview answer handler. Agreement starts a PermissionX request, built
 * from the fragment, for every permission in list, and refusal of the preview calls
 * AllowPermissionUseCase.deniedBlock. A full grant runs allow first and then passes each granted
 * name with the fragment's context to TimeDataSource.updateTime. Anything less ends in
 * deniedBlock.
 */
package com.ll.permission_down

import androidx.fragment.app.Fragment
import com.ll.permission_down.data.PermissionCase
import com.ll.permission_down.data.TimeDataSource
import com.permissionx.guolindev.PermissionX

internal class RequestGalleryFragmentPermissionResult(
    private val fragment: Fragment,
    private val list: List<String>,
    private val tag:String,
    private val message:String,
    private val permission: String,
    private val allow:()->Unit,
):(Boolean)->Unit{
    override fun invoke(it: Boolean) {
        if (it) {
            // The settings dialog text is looked up from permission when the dialog opens. The
            // fixed text is used if no preview content exists.
            PermissionX.init(fragment)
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
                        // requireContext is read for each name inside the asynchronous callback,
                        // and it throws if the fragment was detached in the meantime.
                        grantedList.forEach {granted->
                            TimeDataSource.updateTime(
                                fragment.requireContext(),
                                granted
                            )
                        }
                    } else {
                        // This is also reached on partial grants, and no granted names are passed
                        // to updateTime in that case.
                        AllowPermissionUseCase.deniedBlock(fragment.requireContext(), tag, message)
                    }
                }
        } else {
            AllowPermissionUseCase.deniedBlock(fragment.requireContext(), tag, message)
        }
    }

}
