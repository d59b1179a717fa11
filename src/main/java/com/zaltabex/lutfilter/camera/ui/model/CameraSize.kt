/*
 * Computes preview box sizes for three aspect ratios from the screen width. Every width is the
 * same base value, and each height scales that base by its ratio.
 */
package com.zaltabex.lutfilter.camera.ui.model

import android.content.Context

data class CameraSize(
    val w_1_1: Int,
    val h_1_1: Int,
    val w_3_4: Int,
    val h_3_4: Int,
    val w_9_16: Int,
    val h_9_16: Int,
    var w_1_1_pic: Int = 0,
    var h_1_1_pic: Int = 0,
    var w_3_4_pic: Int = 0,
    var h_3_4_pic: Int = 0,
    var w_9_16_pic: Int = 0,
    var h_9_16_pic: Int = 0,
) {
    companion object {

        fun getCameraSize(context: Context): CameraSize {
            // On a screen 1080 pixels wide, scale is about 2.888 and bottom is about 664.2. That
            // gives every width as 664, and heights of 664, 885 and 1180.
            val scale = context.resources.displayMetrics.widthPixels / 374.0f
            val top = 0
            val bottom = 230 * scale

            val w_1_1 = (bottom - top).toInt()
            val h_1_1 = (bottom - top).toInt()
            val w_3_4 = (bottom - top).toInt()
            val h_3_4 = ((bottom - top) / 3 * 4).toInt()
            val w_9_16 = (bottom - top).toInt()
            val h_9_16 = ((bottom - top) / 9 * 16).toInt()

            // The _pic fields are left at their default of 0 here.
            return CameraSize(w_1_1, h_1_1, w_3_4, h_3_4, w_9_16, h_9_16)
        }
    }
}
