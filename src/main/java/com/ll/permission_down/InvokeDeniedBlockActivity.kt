/*
 * Captures activity, tag and message so that AllowPermissionUseCase.deniedBlock can be handed on
 * and run later as a plain function.
 */
package com.ll.permission_down

import androidx.fragment.app.FragmentActivity

internal class InvokeDeniedBlockActivity(
    private val activity:FragmentActivity,
    private val tag:String,
    private val message:String,
):()->Unit{
    override fun invoke() {
        AllowPermissionUseCase.deniedBlock(activity, tag, message)
    }
}
