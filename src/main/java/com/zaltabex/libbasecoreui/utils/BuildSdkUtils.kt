package com.zaltabex.libbasecoreui.utils

import android.os.Build

object BuildSdkUtils {
    /** True from Android 10 (Q) on, where shared storage is reached through content uris. */
    @JvmStatic
    fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
