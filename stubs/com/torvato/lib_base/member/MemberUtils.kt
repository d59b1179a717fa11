/*
 * Billing stand-in: the member check answers unpaid and opens the member centre; only a test's own
 * call (setPaidForTest) makes a member.
 */
package com.torvato.lib_base.member

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Member-only functions: the action runs for a member; anyone else is sent to the member centre.
 */
object MemberUtils {
    private var paid = false

    interface ActionInterface {
        fun actionListener()
    }

    @JvmStatic
    fun checkFuncEnableV2(context: Context, funcKey: String, action: () -> Unit) {
        if (paid) {
            action()
        } else {
            ARouter.getInstance().build("/user/route/ModuleUserMemberCenterActivity")
                .withString("funcKey", funcKey).navigation(context)
        }
    }

    @JvmStatic
    fun checkFuncEnableV2(context: Context, funcKey: String, listener: ActionInterface) =
        checkFuncEnableV2(context, funcKey) { listener.actionListener() }

    /** Only a test may make the user a member. */
    @VisibleForTesting
    @JvmStatic
    fun setPaidForTest(paid: Boolean) {
        this.paid = paid
    }
}
