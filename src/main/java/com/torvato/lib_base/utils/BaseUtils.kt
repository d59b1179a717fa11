/*
 * Static helpers for status bar styling through ImmersionBar, screen width and time formatting;
 * @JvmStatic lets Java call them as plain static methods.
 */
package com.torvato.lib_base.utils

import android.app.Activity
import android.content.Context
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BaseUtils {
    /** Draws the content under a transparent status bar with dark icons. */
    @JvmStatic
    fun setStatusBarLucency(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init()
    }

    @JvmStatic
    fun setStatusBar(activity: Activity, color: Int) {
        // fitsSystemWindows keeps the content below the coloured bar, unlike setStatusBarLucency,
        // which lets it draw underneath.
        ImmersionBar.with(activity).statusBarColorInt(color).statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Formats a time given in seconds since the epoch with a SimpleDateFormat pattern. */
    @JvmStatic
    fun formatTime(seconds: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(seconds * 1000L))
}
