/*
 * Filters out rapid repeat taps using one timestamp that every caller shares.
 */
package com.dorvevo.common.utils

import android.os.SystemClock

object QuickClickUtils {
    private const val MIN_INTERVAL = 500L
    /**
     * Starting 500 back lets the very first call pass at any uptime.
     */
    private var lastClickTime = -MIN_INTERVAL

    /** True for a click that comes within 500 ms of the last one that counted. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.uptimeMillis()
        // A rejected tap leaves the timestamp alone. Taps at 1000, 1300 and 1600 give false, true,
        // false.
        if (now - lastClickTime < MIN_INTERVAL) return true
        lastClickTime = now
        return false
    }
}
