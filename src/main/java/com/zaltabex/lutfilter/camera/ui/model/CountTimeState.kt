package com.zaltabex.lutfilter.camera.ui.model

/**
 * The countdown before a capture, in seconds.
 */
enum class CountTimeState(val seconds: Int) {
    None(0),

    DELAY_3(3),

    DELAY_5(5),

    DELAY_10(10)
}
