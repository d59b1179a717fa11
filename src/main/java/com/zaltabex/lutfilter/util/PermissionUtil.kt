/*
 * Wraps PermissionX so that callers pass an activity, the permission names and a plain function
 * instead of using its request builder. The function receives PermissionX's three results
 * unchanged.
 */
package com.zaltabex.lutfilter.util

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

object PermissionUtil {
    /** Asks for the permissions; callback gets whether all were granted, the granted and the denied. */
    fun requestPermisions(
        context: FragmentActivity,
        permissions: Array<String>,
        callback: (succ: Boolean, granted: List<String>, denied: List<String>) -> Unit
    ) {
        PermissionX.init(context).permissions(*permissions)
            .request { allGranted, grantedList, deniedList -> callback(allGranted, grantedList, deniedList) }
    }
}
