package com.ll.permission_down

import androidx.fragment.app.FragmentActivity
import com.ll.permission_down.data.PermissionCase
import com.ll.permission_down.data.TimeDataSource
import com.permissionx.guolindev.PermissionX
import kotlin.jvm.internal.Ref

internal class RequestGalleryActivityPermissionResult(
    private val activity: FragmentActivity,
    private val list: List<String>,
    private val tag:String,
    private val message:String,
    private val p:  Ref.ObjectRef<String>,
    private val allow:()->Unit,
):(Boolean)->Unit{
    /**
     * Activity counterpart of the fragment callback, with the same flow and fallback text.
     */
    override fun invoke(it: Boolean) {
        //权限预览图同意
        if (it) {
            // The settings dialog reads p.element when it opens, so it sees later changes to the
            // shared Ref.
            PermissionX.init(activity)
                .permissions(list)
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        PermissionCase.getPreviewDialogContent(p.element)?.description ?: "需要您同意以下权限才能正常使用",
                        "去设置",
                        "取消"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    //权限通过
                    if (allGranted) {
                        allow.invoke()
                        // Grant times are recorded only after allow has run, and only when all
                        // were granted.
                        grantedList.forEach {core->
                            TimeDataSource.updateTime(activity, core)
                        }
                    } else {
                        AllowPermissionUseCase.deniedBlock(activity, tag, message)
                    }
                }
        }else{
            //权限预览图拒绝
            AllowPermissionUseCase.deniedBlock(activity, tag, message)
        }
    }

}
