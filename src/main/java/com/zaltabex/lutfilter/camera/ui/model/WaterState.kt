package com.zaltabex.lutfilter.camera.ui.model

/**
 * The watermark on the preview and the captures: none, the date, or the location.
 */
enum class WaterState {
    None,

    DATE,

    LOCATION
}
