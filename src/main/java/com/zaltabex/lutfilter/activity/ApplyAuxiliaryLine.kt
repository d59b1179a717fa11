/*
 * Maps each auxiliary line state onto the single overlay image view: None hides it, and every
 * other state makes it visible, sets a scale type and puts one mipmap image in it. Switching
 * between line modes replaces the previous image.
 */
package com.zaltabex.lutfilter.activity

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.camera.ui.model.AuxiliaryLineState

/** Shows the auxiliary line overlay that matches [mode], or hides it. */
internal fun LutCameraFilterActivity.applyAuxiliaryLine(mode: AuxiliaryLineState) {
    with(binding.ivLine) {
        when (mode) {
            AuxiliaryLineState.None -> {
                visibility = View.GONE
            }
            AuxiliaryLineState.LINE_1 -> {
                visibility = View.VISIBLE
                // The first two line images are stretched to the view's bounds with FIT_XY and
                // loaded through Glide, which is bound to this activity's lifecycle.
                scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(this@applyAuxiliaryLine).load(R.mipmap.au_line_1).into(this)
            }
            AuxiliaryLineState.LINE_2 -> {
                visibility = View.VISIBLE
                scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(this@applyAuxiliaryLine).load(R.mipmap.au_line_2).into(this)
            }
            AuxiliaryLineState.LINE_3 -> {
                visibility = View.VISIBLE
                // The last two keep their aspect ratio with CENTER_INSIDE and are set directly
                // from resources rather than through Glide.
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.mipmap.au_line_3)
            }
            AuxiliaryLineState.LINE_4 -> {
                visibility = View.VISIBLE
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.mipmap.au_line_4)
            }
        }
    }
}
