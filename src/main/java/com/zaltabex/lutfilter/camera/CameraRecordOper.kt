package com.zaltabex.lutfilter.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextPaint
import android.widget.TextView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Draws the watermark text of a capture (date or location) into the picture that the capture
 * puts in its corner, in the style of the preview's watermark.
 */
class CameraRecordOper(
    private val waterBitmap: MutableStateFlow<Bitmap?>,
    private val waterView: TextView
) {
    fun initWaterTime(text: String, width: Float) {
        initWaterLocal(text, waterView.textSize, width, waterView.paint.fontSpacing)
    }

    fun initWaterLocal(text: String, textSize: Float, width: Float, height: Float) {
        val textPaint = TextPaint(waterView.paint).apply {
            this.textSize = textSize
            color = waterView.currentTextColor
        }
        val bitmap = Bitmap.createBitmap(maxOf(width.toInt(), 1), maxOf(height.toInt(), 1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(text, 0f, -textPaint.fontMetrics.ascent, textPaint)
        waterBitmap.value = bitmap
    }
}
