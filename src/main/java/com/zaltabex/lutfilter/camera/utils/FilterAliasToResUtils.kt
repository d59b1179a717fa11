/*
 * Finds a filter's frame picture by reflection on the generated R.mipmap class. A null alias
 * becomes the name img_jjfl_null, and it, like any alias without a field, falls through to -1.
 */
package com.zaltabex.lutfilter.camera.utils

import com.zaltabex.lutfilter.R

/**
 * The frame picture of a filter: alias "01" names R.mipmap.img_jjfl_01.
 */
object FilterAliasToResUtils {
    /** -1 when the alias names no picture. */
    fun generateResId(alias: String?): Int {
        return try {
            R.mipmap::class.java.getField("img_jjfl_$alias").getInt(null)
        } catch (e: Exception) {
            -1
        }
    }
}
