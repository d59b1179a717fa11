/*
 * No-argument action that calls selectSinglePhoto with XiangJiHomeEditPhotoCallback; the safe call
 * makes it do nothing when the fragment has no activity.
 */
package com.example.module_hzd_host

import com.torvato.module_home.fragment.extension.selectSinglePhoto

internal class XiangJiHomeSelectPhotoAction(private val fragment: XiangJiHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.selectSinglePhoto(XiangJiHomeEditPhotoCallback)
    }
}
