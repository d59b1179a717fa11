package com.aijianji.lib_photoedit.utils

import android.content.res.Resources
import android.util.TypedValue

/** value dp in pixels, on this screen. */
fun getDp(value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics)
