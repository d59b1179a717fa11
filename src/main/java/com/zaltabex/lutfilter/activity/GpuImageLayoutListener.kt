/*
 * One-shot layout listener that hands the preview view's measured width and height to the camera
 * loader, since those values are only known after layout.
 */
package com.zaltabex.lutfilter.activity

import android.view.View
import com.zaltabex.lutfilter.databinding.ModuleLutCameraFilterAcitivityBinding

/** Starts the camera once the preview view has been laid out, then unregisters itself. */
class GpuImageLayoutListener internal constructor(
    private val viewBinding: ModuleLutCameraFilterAcitivityBinding,
    private val activity: LutCameraFilterActivity
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first stops later layout passes from starting the camera again.
        // mCameraLoader must already be set, or the !! throws.
        viewBinding.gpuimage.removeOnLayoutChangeListener(this)
        activity.mCameraLoader!!.onStart(viewBinding.gpuimage.width, viewBinding.gpuimage.height)
    }
}
