/*
 * The fixed filter choices in display order; each pairs a label with an adjust string for the
 * renderer, and index 0 leaves the picture untouched.
 */
package com.aijianji.moduleimageeditor.entity

/** One filter: its name and its config for the GL renderer ("" is the original picture). */
data class FilterData(val name: String, val filterConfig: String) {
    companion object {
        @JvmField
        val FILTERS = listOf(
            FilterData("原图", ""),
            FilterData("黑白", "@adjust saturation 0"),
            FilterData("鲜艳", "@adjust saturation 1.6"),
            FilterData("明亮", "@adjust brightness 0.2"),
            FilterData("暖色", "@adjust whitebalance 0.3 1"),
            FilterData("冷色", "@adjust whitebalance -0.3 1")
        )
    }
}
