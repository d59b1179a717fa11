package com.torvato.lib_base

import androidx.appcompat.app.AppCompatActivity
import com.torvato.lib_base.member.MemberUtils
import com.torvato.module_user.activity.ModuleUserMemberCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemberUtilsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun unpaid() = MemberUtils.setPaidForTest(false)

    @Test
    fun unpaidOpensTheMemberCentreInsteadOfTheAction() {
        var ran = false
        MemberUtils.checkFuncEnableV2(activity, "moduleUserFunc1Activity") { ran = true }
        assertFalse(ran)
        assertEquals(ModuleUserMemberCenterActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun paidRunsTheAction() {
        MemberUtils.setPaidForTest(true)
        var ran = false
        MemberUtils.checkFuncEnableV2(activity, "moduleUserFunc1Activity", object : MemberUtils.ActionInterface {
            override fun actionListener() {
                ran = true
            }
        })
        assertTrue(ran)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
