package com.zaltabex.lutfilter.camera.ui.model

/**
 * 镜头顶部扩展按钮的操作
 */
sealed class CameraUiAction {
    data class SelectCameraFlash(val state: FlashState) : CameraUiAction()
    data class SelectCameraRatio(val state: RatioState) : CameraUiAction()
    data class SelectCameraCountTime(val state: CountTimeState) : CameraUiAction()
    data class SelectCameraAuxiliaryLine(val state: AuxiliaryLineState) : CameraUiAction()
    data class SelectCameraWater(val state: WaterState) : CameraUiAction()
    data class SwitchCamera(val state: CSwitch) : CameraUiAction()
}
