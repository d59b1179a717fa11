/*
 * Routes each camera UI action from the extension controls to the right place. Flash, ratio,
 * count-down, guide-line and watermark choices go to the view model. Flash also updates the
 * activity's own flash state, and flash and count-down show a state tip when a tip view exists.
 * Switching camera goes straight to the camera loader.
 */
package com.zaltabex.lutfilter.activity

import com.zaltabex.lutfilter.camera.utils.CameraStateLayoutUtils

/**
 * 相机 UI 动作处理：CameraExtensions 各操作的回调实现，
 * 调用 vm / mCameraLoader / mCameraTipView。
 */
fun LutCameraFilterActivity.handleCameraUiAction(action: com.zaltabex.lutfilter.camera.ui.model.CameraUiAction) {
    when (action) {
        is com.zaltabex.lutfilter.camera.ui.model.CameraUiAction.SelectCameraFlash -> {
            this.vm.switchFlash(action.state)
            this.changeFlashState(action.state)
            // The tip view is nullable: with no tip view the tip is skipped, but the state change
            // above still applies.
            mCameraTipView?.let {
                CameraStateLayoutUtils.showCameraStateTipView(
                    this,
                    it,
                    action.state
                )
            }
        }
        is com.zaltabex.lutfilter.camera.ui.model.CameraUiAction.SelectCameraRatio -> {
            // The activity's cameraSize is passed along with the chosen ratio.
            this.vm.changeRatioSize(cameraSize, action.state)
        }
        is com.zaltabex.lutfilter.camera.ui.model.CameraUiAction.SelectCameraCountTime -> {
            this.vm.changeCountTimeState(action.state)
            mCameraTipView?.let {
                CameraStateLayoutUtils.showCameraStateTipView(
                    this,
                    it,
                    action.state
                )
            }
        }
        is com.zaltabex.lutfilter.camera.ui.model.CameraUiAction.SelectCameraAuxiliaryLine -> {
            this.vm.changeAuxiliaryLineState(action.state)
        }
        is com.zaltabex.lutfilter.camera.ui.model.CameraUiAction.SelectCameraWater -> {
            this.vm.changeWaterState(action.state)
        }
        is com.zaltabex.lutfilter.camera.ui.model.CameraUiAction.SwitchCamera -> {
            // With no camera loader, the switch request is dropped.
            mCameraLoader?.switchCamera()
        }
    }
}
