/*
 * Holds one option in a camera setting bar: mode, icon, selection flag.
 */
package com.zaltabex.lutfilter.camera.ui.model

data class BarItem(
    val typeMode: Any,
    val cover_def: Int,
    var selected: Boolean
)
