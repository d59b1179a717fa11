/*
 * Singleton callback that takes one selected media entity and opens the image-editor route through
 * ARouter, passing its uri as a string.
 */
package com.example.module_hzd_host

import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity

internal object XiangJiHomeEditPhotoCallback : (SelectMediaEntity) -> Unit {
    override fun invoke(result: SelectMediaEntity) {
        ARouter.getInstance().build("/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
            .withString("uri", result.uri.toString()).navigation()
    }
}
