/*
 * Builds the shutter action. When checkInit is false, a tap only runs initView and takes no photo.
 */
package com.zaltabex.lutfilter.activity

import com.zaltabex.lutfilter.databinding.ModuleLutCameraFilterAcitivityBinding
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show

/** Captures a photo when the camera is ready, otherwise initialises the view first. */
internal fun LutCameraFilterActivity.previewCaptureAction(
    viewBinding: ModuleLutCameraFilterAcitivityBinding
): () -> Unit = {
    if (checkInit) {
        binding.pbPreviewLoading.show()
        binding.ivPreview.hide()
        vm.delayCapturePhoto(binding.gpuimage, imgDegrees)
        // The shutter, the picture area and the extension controls are disabled to block further
        // taps while the capture is pending.
        viewBinding.cameraShutter.isEnabled = false
        viewBinding.picConstraint.isEnabled = false
        cameraExtensionsScreen.enableAll(false)
    } else {
        initView()
    }
}
