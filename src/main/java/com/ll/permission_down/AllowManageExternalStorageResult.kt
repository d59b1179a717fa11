/*
 * Acts as the Boolean callback after a prior consent step: true starts a PermissionX request for
 * WRITE_EXTERNAL_STORAGE, and false calls AllowPermissionUseCase.deniedBlock with tag and message.
 * Only a full grant runs allow, and a refusal of the system request also reaches deniedBlock.
 */
package com.ll.permission_down

import androidx.fragment.app.FragmentActivity
import com.ll.permission_down.data.TimeDataSource
import com.permissionx.guolindev.PermissionX

internal class AllowManageExternalStorageResult(
    private val activity: FragmentActivity,
    private val tag:String,
    private val message:String,
    private val allow:()->Unit,
):(Boolean)->Unit{
    override fun invoke(it: Boolean) {
        if (it) {
            PermissionX.init(activity).permissions(
                listOf("android.permission.WRITE_EXTERNAL_STORAGE")
            )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        allow.invoke()
                        // This runs after allow, and each granted name is handed to
                        // TimeDataSource.updateTime.
                        grantedList.forEach {permission->
                            TimeDataSource.updateTime(activity, permission)
                        }
                    } else {
                        AllowPermissionUseCase.deniedBlock(activity, tag, message)
                    }
                }
        }else{
            AllowPermissionUseCase.deniedBlock(activity, tag, message)
        }
    }

}
