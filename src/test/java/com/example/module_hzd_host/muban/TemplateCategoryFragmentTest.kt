/*
 * Tests the template category screen against StandInServer. Categories fetched from the server
 * become both tabs in a magic indicator and pages in a ViewPager, and tapping a tab switches the
 * page. Recreating the screen still leaves one category fragment, and TemplateCategoryFragment2
 * opens on the second category. When the server is down, an error view appears whose retry button
 * loads once the server is up. Stopping the server before and after every test makes the failure
 * test start with nothing answering and leaves no server running for other tests.
 */
package com.example.module_hzd_host.muban

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import apptest.waitFor
import com.example.module_hzd_host.R
import com.example.module_hzd_host.activity.MuBanMoreActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** In the sandbox of the other tests that start the stand-in server, so that it can be stopped here. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateCategoryFragmentTest {
    /**
     * Both annotations apply, so the server is stopped before each test and again after it.
     */
    @Before
    @After
    fun stopServer() = StandInServer.stop()

    /**
     * Walks the tree depth first, so the tabs come back in view order, which is the order the
     * labels are checked in.
     */
    private fun tabs(view: View): List<SimplePagerTitleView> = when (view) {
        is SimplePagerTitleView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { tabs(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects every TextView's text, tab titles included, in the same depth-first order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for the tabs and checks them against the server's categories, the shown one marked. */
    private fun assertLoaded(root: View, shown: Int) {
        // The tabs appear only after the categories load asynchronously, so the test polls until
        // at least one exists.
        waitFor("tabs") { tabs(root.findViewById(R.id.magicIndicator)).isNotEmpty() }
        val tabs = tabs(root.findViewById(R.id.magicIndicator))
        assertEquals(listOf("节日", "旅行", "美食"), tabs.map { it.text.toString() })
        val pager = root.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(shown, pager.currentItem)
        // The shown tab must use its selected color. (shown + 1) % 3 picks another tab, for
        // example 0 gives tab 1 and 1 gives tab 2, and that tab must use tab 0's normal color.
        assertEquals(tabs[shown].selectedColor, tabs[shown].currentTextColor)
        assertEquals(tabs[0].normalColor, tabs[(shown + 1) % 3].currentTextColor)
    }

    @Test
    fun categoriesBecomeTabsAndPagesAndATapSwitchesPage() {
        StandInServer.start()
        val controller = Robolectric.buildActivity(MuBanMoreActivity::class.java).setup()
        val root = controller.get().findViewById<View>(R.id.flContainer)
        assertLoaded(root, 0)
        // Template item texts begin with the title followed by a newline.
        assertTrue(texts(root).any { it.startsWith("生日快乐\n") })

        // The last tab is the third category, so the pager should move to index 2.
        tabs(root).last().performClick()
        waitFor("third page") { texts(root).any { it.startsWith("下午茶\n") } }
        assertEquals(2, root.findViewById<ViewPager>(R.id.viewPager).currentItem)

        // Turned, the screen comes back with its one category screen.
        val turned = controller.recreate().get()
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is TemplateCategoryFragment })
    }

    @Test
    fun secondFragmentOpensOnTheSecondCategory() {
        StandInServer.start()
        // A bare host activity shows TemplateCategoryFragment2 loads on its own, with no
        // MuBanMoreActivity around it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment: Fragment = TemplateCategoryFragment2()
        // commitNow attaches the fragment at once, so requireView can be called right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertLoaded(fragment.requireView(), 1)
    }

    @Test
    fun failedLoadShowsTheErrorAndRetryLoads() {
        // The server has not been started, so the first load fails.
        val activity = Robolectric.buildActivity(MuBanMoreActivity::class.java).setup().get()
        val root = activity.findViewById<View>(R.id.flContainer)
        val error = root.findViewById<View>(R.id.errorTipsContainerView)
        waitFor("error view") { error.visibility == View.VISIBLE }

        StandInServer.start()
        // The retry button belongs to the common library's error layout, hence the other module's
        // R.
        root.findViewById<View>(com.dorvevo.lib_jtkj_common.R.id.btnAction).performClick()
        assertLoaded(root, 0)
        // After a successful retry the error tips are hidden.
        assertEquals(View.GONE, root.findViewById<View>(R.id.errorTipsView).visibility)
    }
}
