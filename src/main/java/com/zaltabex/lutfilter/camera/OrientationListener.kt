package com.zaltabex.lutfilter.camera

import android.content.Context
import android.view.OrientationEventListener

/**
 * Reports the angle the controls turn by to stay upright (0, 90, 180 or 270) when the device
 * turns to another quarter, and whether it is held sideways.
 */
class OrientationListener(
    context: Context,
    private val onChanged: (isLand: Boolean, orientation: Int) -> Unit
) : OrientationEventListener(context) {
    private var lastOrientation = 0

    override fun onOrientationChanged(degrees: Int) {
        if (degrees == ORIENTATION_UNKNOWN) return
        val orientation = (360 - (degrees + 45) / 90 % 4 * 90) % 360
        if (orientation == lastOrientation) return
        lastOrientation = orientation
        onChanged(orientation == 90 || orientation == 270, orientation)
    }
}
