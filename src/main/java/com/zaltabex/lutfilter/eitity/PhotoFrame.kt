package com.zaltabex.lutfilter.eitity

import android.graphics.RectF

/**
 * Data class, so two frames are equal only when all seven fields match.
 */
data class PhotoFrame(
    val width:Float,//相框的宽度
    val height:Float,//相框的高度
    val marginRect: RectF,//照片在相框中的位置信息
    val photoWidth:Float,//照片的宽度
    val photoHeight:Float,//照片的高度
    val frameRes:Int,//相框的资源
    val frameThumbRes:Int//相框的缩略图资源
)
