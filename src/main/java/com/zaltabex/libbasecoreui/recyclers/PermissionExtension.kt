package com.zaltabex.libbasecoreui.recyclers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * Asks the system for every permission in the list; allowBlock runs when all are granted,
 * onRationale when any is refused.
 */
fun FragmentActivity.requestPermission(
    permissions: List<String>,
    onRationale: () -> Unit,
    allowBlock: () -> Unit
) {
    PermissionX.init(this).permissions(permissions).request { allGranted, _, _ ->
        if (allGranted) allowBlock() else onRationale()
    }
}

/** The Fragment form of [requestPermission]. */
fun Fragment.requestPermission(
    permissions: List<String>,
    onRationale: () -> Unit,
    block: () -> Unit
) {
    PermissionX.init(this).permissions(permissions).request { allGranted, _, _ ->
        if (allGranted) block() else onRationale()
    }
}
