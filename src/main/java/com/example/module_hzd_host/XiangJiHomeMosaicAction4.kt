/*
 * Mosaic entry: a no-argument function that passes MemberUtils.checkFuncEnableV2 a block setting
 * up a one-photo selector whose listener routes through ARouter to the mosaic screen.
 */
package com.example.module_hzd_host

import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.torvato.lib_base.member.MemberUtils

internal class XiangJiHomeMosaicAction4(private val fragment: XiangJiHomeFragment) : () -> Unit {
    override fun invoke() {
        MemberUtils.checkFuncEnableV2(
            fragment.hostActivity(),
            "moduleUserFunc1Activity"
        ) {
            // requireActivity throws IllegalStateException when the fragment is detached; with
            // minCount and maxCount both 1, result[0] is the single chosen photo, and its path is
            // sent as src_path.
            PhotoSelectorBuilder.builder(fragment.requireActivity())
                .mode(PhotoConfig.Mode.PHOTO)
                .maxCount(1)
                .minCount(1)
                .listener { result ->
                    ARouter.getInstance().build("/module_fw_image_edit/router/MosaicActivity")
                        .withString("src_path", result[0].path)
                        .navigation()
                }
        }
    }
}
