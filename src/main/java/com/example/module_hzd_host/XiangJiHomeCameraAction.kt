/*
 * Home-screen camera entry: a no-argument function that passes MemberUtils.checkFuncEnableV2 a
 * block which navigates the fragment to CameraActivity.
 */
package com.example.module_hzd_host

import com.example.module_hzd_host.takephoto.CameraActivity
import com.torvato.lib_base.member.MemberUtils

internal class XiangJiHomeCameraAction(private val fragment: XiangJiHomeFragment) : () -> Unit {
    override fun invoke() {
        MemberUtils.checkFuncEnableV2(
            fragment.hostActivity(),
            "moduleUserFunc1Activity"
        ) {
            fragment.navigateTo(CameraActivity::class.java)
        }
    }
}
