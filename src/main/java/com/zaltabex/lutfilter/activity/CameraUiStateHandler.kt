/*
 * Acts on camera UI state only when the camera is READY. It resizes the preview to the width and
 * height that cameraSize stores for the chosen ratio, then hands the ratio to the GPU image view.
 */
package com.zaltabex.lutfilter.activity

import com.zaltabex.lutfilter.camera.ui.model.CameraState
import com.zaltabex.lutfilter.camera.ui.model.CameraUiState
import com.zaltabex.lutfilter.camera.ui.model.RatioState

/**
 * 相机 UI 状态处理：相机就绪时按所选比例调整预览尺寸。
 */
fun LutCameraFilterActivity.handleCameraUiState(state: CameraUiState) {
    when (state.cameraState) {
        CameraState.READY -> {
            when (state.cameraRatio) {
                RatioState.RATIO_1_1 -> this.changeSize(cameraSize.w_1_1, cameraSize.h_1_1)
                RatioState.RATIO_3_4 -> this.changeSize(cameraSize.w_3_4, cameraSize.h_3_4)
                RatioState.RATIO_9_16 -> this.changeSize(cameraSize.w_9_16, cameraSize.h_9_16)
                else -> Unit
            }
            // This runs for every ratio, including any without a size branch above.
            binding.gpuimage.changeRatioState(state.cameraRatio)
        }
        else -> Unit
    }
}
