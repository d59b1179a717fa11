/*
 * Switches the date and location text overlays to match the watermark state. It has to run in a
 * coroutine because the None branch emits null into the view model's waterBitmap.
 */
package com.zaltabex.lutfilter.activity

import com.zaltabex.lutfilter.camera.ui.model.WaterState
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show

/** Updates the watermark views for the selected [mode]. */
internal suspend fun LutCameraFilterActivity.applyWaterState(mode: WaterState) {
    when (mode) {
        WaterState.None -> {
            vm.waterBitmap.emit(null)
            binding.tvWaterLocal.hide()
            binding.tvWaterTime.hide()
        }
        WaterState.DATE -> {
            binding.tvWaterLocal.hide()
            binding.tvWaterTime.show()
            // The time text is set once per call, so it stays unchanged until this runs again.
            binding.tvWaterTime.text = getTimeFormat()
        }
        WaterState.LOCATION -> {
            initLocal()
            binding.tvWaterLocal.show()
            binding.tvWaterTime.hide()
        }
    }
}
