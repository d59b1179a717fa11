/*
 * Wraps AllowPermissionUseCase.allowManageExternalStorage as a no-argument function, so the
 * activity, tag, message and allow callback can be stored and run later.
 */
package com.ll.permission_down

import androidx.fragment.app.FragmentActivity

internal class InvokeAllowManageExternalStorage(
    private val activity: FragmentActivity,
    private val tag: String,
    private val message: String,
    private val allow: () -> Unit,
):()->Unit{
    override fun invoke() {
        AllowPermissionUseCase.allowManageExternalStorage(activity, tag, message, allow)
    }
}
