/*
 * Defers AllowPermissionUseCase.deniedBlock for a fragment. The context is read through
 * requireContext only at invoke time, and that throws if the fragment is detached by then.
 */
package com.ll.permission_down

import androidx.fragment.app.Fragment

internal class InvokeDeniedBlockFragment(
    private val fragment:Fragment,
    private val tag:String,
    private val message:String,
):()->Unit{
    override fun invoke() {
        AllowPermissionUseCase.deniedBlock(fragment.requireContext(), tag, message)
    }

}
