/*
 * A GPUImageView that clips its drawing to a rounded rectangle. changeRatioState sets the corner
 * radius and asks for a redraw, and dispatchDraw applies the clip on each frame.
 */
package com.zaltabex.lutfilter.camera.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaltabex.lutfilter.camera.ui.model.RatioState

import jp.co.cyberagent.android.gpuimage.GPUImageView

class CustomGPUImageView : GPUImageView {
    /**
     * Corner radius in pixels; it stays 0, with square corners, until changeRatioState sets it.
     */
    private var mRadiusSize = 0f

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    fun changeRatioState(state: RatioState) {
        // Throws a ClassCastException unless the view's parent is a ConstraintLayout.
        val lp = layoutParams as ConstraintLayout.LayoutParams
        when (state) {
            // These three ratios set a 6 pixel radius; any other state leaves the current radius
            // as it is.
            RatioState.RATIO_1_1, RatioState.RATIO_3_4,RatioState.RATIO_9_16 -> {
                mRadiusSize = 6f
            }
            else -> {
            }
        }
        layoutParams = lp
        invalidate() // 如果属性有变化，调用此方法重新绘制
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            mRadiusSize,
            mRadiusSize,
            Path.Direction.CW
        )
        // The clip is set before super draws, so all child content is cut to the rounded shape.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
