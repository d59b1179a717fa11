/*
 * Home-screen cutout entry: a no-argument function that passes MemberUtils.checkFuncEnableV2 a
 * block setting up a one-photo selector whose listener opens PhotoHandleActivity.
 */
package com.example.module_hzd_host

import android.content.Intent

import com.dongchuangli.lib_koutu.activity.PhotoHandleActivity
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.torvato.lib_base.member.MemberUtils

internal class XiangJiHomeCutoutAction(private val fragment: XiangJiHomeFragment) : () -> Unit {
    override fun invoke() {
        MemberUtils.checkFuncEnableV2(
            fragment.hostActivity(),
            "moduleUserFunc1Activity"
        ) {
            PhotoSelectorBuilder.builder(fragment.hostActivity())
                .mode(PhotoConfig.Mode.PHOTO)
                .maxCount(1)
                .minCount(1)
                .listener { result ->
                    val intent = Intent(fragment.hostActivity(), PhotoHandleActivity::class.java)
                    // Index 0 is read because minCount and maxCount are both 1, so the result
                    // holds one entry; its targetPath, not path, goes under the "path" extra.
                    intent.putExtra("path", result[0].targetPath)
                    fragment.hostActivity().startActivity(intent)
                }
        }
    }
}
