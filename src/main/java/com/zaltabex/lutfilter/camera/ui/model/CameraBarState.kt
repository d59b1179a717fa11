/*
 * Lists the default options for each camera setting bar, to be shown by the bar adapter. In each
 * list exactly one item starts as selected, and that item marks the default state.
 */
package com.zaltabex.lutfilter.camera.ui.model

import com.zaltabex.lutfilter.R

/**
 * Declared as var, unlike the other lists, so the whole list can be replaced elsewhere.
 */
var ratios: List<BarItem> = listOf(
    BarItem(RatioState.RATIO_1_1, R.mipmap.icon_proportion11, false),
    BarItem(RatioState.RATIO_3_4, R.mipmap.icon_proportion34, true),
    BarItem(RatioState.RATIO_9_16, R.mipmap.icon_proportion916, false)
)

/**
 * Flash starts off. The list order is off, auto, on, which is the order the icons appear in the
 * bar.
 */
val flashes = listOf(
    BarItem(FlashState.OFF, R.mipmap.icon_flashlamp_02, true),
    BarItem(FlashState.AUTO, R.mipmap.icon_flashlamp_03, false),
    BarItem(FlashState.ON, R.mipmap.icon_flashlamp_01, false),
)

val countTimes = listOf(
    BarItem(CountTimeState.None, R.mipmap.icon_countdowntime_01, true),
    BarItem(CountTimeState.DELAY_3, R.mipmap.icon_countdowntime_02, false),
    BarItem(CountTimeState.DELAY_5, R.mipmap.icon_countdowntime_03, false),
    BarItem(CountTimeState.DELAY_10, R.mipmap.icon_countdowntime_04, false),
)

val auxiliaryLines = listOf(
    BarItem(AuxiliaryLineState.None, R.mipmap.icon_reference_05, true),
    BarItem(AuxiliaryLineState.LINE_1, R.mipmap.icon_reference_01, false),
    BarItem(AuxiliaryLineState.LINE_2, R.mipmap.icon_reference_02, false),
    BarItem(AuxiliaryLineState.LINE_3, R.mipmap.icon_reference_03, false),
    BarItem(AuxiliaryLineState.LINE_4, R.mipmap.icon_reference_04, false),
)
