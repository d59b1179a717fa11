/*
 * Tests the mine-tool list that initMineToolAdapter sets up on a plain RecyclerView. The row
 * labels must follow mineToolList. The first row shows a WaitDialog that closes about two seconds
 * later on the looper's clock, and the fifth row routes to the privacy screen. The activity and
 * list are field initializers, so every test gets a fresh list, laid out by one idle.
 */
package com.teldalin.model_adapter

import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import apptest.routeFromThisApp
import com.kongzue.dialogx.dialogs.WaitDialog
import com.teldalin.model_adapter.entity.mineToolList
import com.torvato.module_setting.activity.ModuleSettingPrivacyManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineToolAdapterTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val list = RecyclerView(activity).also {
        activity.setContentView(it)
        it.initMineToolAdapter()
        // Idling runs the pending layout, so the rows exist as children before any test reads
        // them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * getInstance can be null, and the comparison with true counts that as not shown.
     */
    private fun waitShown() = WaitDialog.getInstance()?.isShow == true

    @Test
    fun rowsFollowMineToolListAndClearCacheWaitsTwoSeconds() {
        // Each row's first child is its label TextView.
        val labels = (0 until list.childCount).map { ((list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text }
        assertEquals(mineToolList.map { it.tool }, labels)
        val clicked = SystemClock.uptimeMillis()
        list.getChildAt(0).performClick()
        assertTrue(waitShown())
        // The dialog animates frame by frame: run one task at a time, each moving the clock to its time.
        while (waitShown() && SystemClock.uptimeMillis() - clicked < 5000) {
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        // The dialog must close 2000 ms after the click, within 50 ms either way.
        assertEquals(2000.0, (SystemClock.uptimeMillis() - clicked).toDouble(), 50.0)
    }

    @Test
    fun termsRowOpensThePrivacyRoute() {
        // Routing is set up inside this test, because only this row navigates.
        routeFromThisApp()
        // Index 4 is the fifth row, the terms entry.
        list.getChildAt(4).performClick()
        assertEquals(ModuleSettingPrivacyManageActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
