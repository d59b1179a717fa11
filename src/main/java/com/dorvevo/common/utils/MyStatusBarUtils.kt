/*
 * Gives one activity's status bar a solid colour and dark icons through ImmersionBar.
 */
package com.dorvevo.common.utils

import android.app.Activity
import android.graphics.Color
import com.gyf.immersionbar.ImmersionBar

object MyStatusBarUtils {
    /** Colours the status bar ("#rrggbb") and keeps the content below it. */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: String) {
        // An unparsable colour string makes Color.parseColor throw before any bar change is made.
        ImmersionBar.with(activity).statusBarColorInt(Color.parseColor(color))
            .statusBarDarkFont(true).fitsSystemWindows(true).init()
    }
}
