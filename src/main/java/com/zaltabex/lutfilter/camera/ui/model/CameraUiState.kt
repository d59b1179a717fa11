/*
 * Holds the camera screen's state as one immutable value. By default the camera is not ready, only
 * the back lens is available, the ratio is 3:4 and the flash is off.
 */
package com.zaltabex.lutfilter.camera.ui.model

import androidx.camera.core.CameraSelector

data class CameraUiState(
    val cameraState: CameraState = CameraState.NOT_READY,
    // 相机镜头
    val availableCameraLens: List<Int> = listOf(
        CameraSelector.LENS_FACING_BACK
    ),
    val cameraLens: Int = CameraSelector.LENS_FACING_BACK,
    val cameraRatio: RatioState = RatioState.RATIO_3_4,
    val cameraFlash: FlashState = FlashState.OFF
)
