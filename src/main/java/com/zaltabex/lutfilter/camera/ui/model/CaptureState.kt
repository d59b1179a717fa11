package com.zaltabex.lutfilter.camera.ui.model

import java.io.File

/**
 * 拍照流程状态
 */
sealed class CaptureState {
    object CaptureNotReady : CaptureState()
    object CaptureReady : CaptureState()
    data class CaptureFailed(val exception: Throwable) : CaptureState()
    data class CaptureStarted(val waterState: WaterState) : CaptureState()
    data class CaptureFinished(val file: File) : CaptureState()
}
