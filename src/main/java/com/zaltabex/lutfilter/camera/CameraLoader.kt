package com.zaltabex.lutfilter.camera

import com.zaltabex.lutfilter.camera.ui.model.FlashState

/**
 * A camera that hands its preview frames (NV21) to the listener.
 */
abstract class CameraLoader {

    protected var onPreviewFrame: ((data: ByteArray, width: Int, height: Int) -> Unit)? = null

    abstract fun onStart(width: Int, height: Int)

    abstract fun onResume()

    abstract fun onPause()

    abstract fun switchCamera()

    abstract fun setFlashMode(state: FlashState)

    abstract fun setZoom(zoom: Float)

    abstract fun getCameraOrientation(): Int

    abstract val isFrontCamera: Boolean

    fun setOnPreviewFrameListener(onPreviewFrame: (data: ByteArray, width: Int, height: Int) -> Unit) {
        this.onPreviewFrame = onPreviewFrame
    }
}
