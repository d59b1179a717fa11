/*
 * Names the three aspect ratios that match CameraSize's three width and height pairs.
 */
package com.zaltabex.lutfilter.camera.ui.model

enum class RatioState {
    RATIO_1_1,

    RATIO_3_4,

    RATIO_9_16
}
