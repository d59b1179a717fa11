/*
 * Tests the Mine screen opened through its route. The five setting rows are checked, login and VIP
 * open the user screens, and the cache row asks for confirmation. The service row opens a web view
 * on the built URL, the other rows open their screens, and feedback reaches StandInServer with a
 * thanks toast, or gives a failure toast once the server is stopped. The field initializers route
 * and build a fresh MineActivity for every test. clickRow pairs a row click with the intent it
 * started, or null when it started none.
 */
package com.torvato.module_home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apptest.routeFromThisApp
import apptest.shownDialog
import apptest.toastText
import apptest.waitFor
import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.constant.AppConfig
import com.torvato.module_home.activity.MineActivity
import com.torvato.module_setting.activity.ModuleSettingAboutActivity
import com.torvato.module_setting.activity.ModuleSettingOpinionActivity
import com.torvato.module_setting.activity.ModuleSettingPrivacyManageActivity
import com.torvato.module_setting.activity.ModuleSettingWebViewActivity
import com.torvato.module_user.activity.ModuleUserLoginActivity
import com.torvato.module_user.activity.ModuleUserMemberCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * Routed navigation starts activities from the application, so started intents are read from
     * its shadow.
     */
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    /** The Mine screen, opened through the route that the camera's mine button navigates to. */
    private val mine: MineActivity = run {
        routeFromThisApp()
        ARouter.getInstance().build("/route/common/MineActivity").navigation()
        val intent = app.nextStartedActivity
        assertEquals(MineActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(MineActivity::class.java, intent).setup().get()
    }
    /**
     * Rows are read by child position, which matches adapter position while all five rows are laid
     * out.
     */
    private val list: RecyclerView = mine.findViewById(R.id.rv_list)

    private fun clickRow(position: Int): Intent? {
        list.getChildAt(position).performClick()
        // Takes the next started intent off the queue; it is null when the click started nothing.
        return app.nextStartedActivity
    }

    @Test
    fun listsTheFiveRowsAndLoginAndVipOpenTheUserRoutes() {
        val labels = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_txt).text }
        assertEquals(listOf("隐私设置", "清理缓存", "联系客服", "关于我们", "意见反馈"), labels)
        assertEquals("未登录", mine.findViewById<TextView>(R.id.tv_kt).text)
        mine.findViewById<ViewGroup>(R.id.cl_login).performClick()
        assertEquals(ModuleUserLoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
        mine.findViewById<View>(R.id.iv_open_vip).performClick()
        assertEquals(ModuleUserMemberCenterActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun clearCacheAsksToConfirm() {
        // The cache row shows a dialog and starts no screen.
        assertNull(clickRow(1))
        val dialog = shownDialog()!!
        assertEquals("你确定要清除缓存吗？", dialog.findViewById<TextView>(com.torvato.lib_base.R.id.tvContent).text)
        dialog.findViewById<TextView>(com.torvato.lib_base.R.id.tvConfirm).performClick()
        // Confirming dismisses the dialog.
        assertNull(shownDialog())
    }

    @Test
    fun contactServiceOpensTheWebViewWithTheBuiltUrl() {
        val intent = clickRow(2)!!
        val url = intent.getStringExtra("webViewUrl")!!
        // The service URL from AppConfig gets a name parameter built from the app name and package
        // appended to it.
        assertEquals(AppConfig.USER_SERVICE_URL + "&name=CCD相机(com.zaltabex.lutfilter)", url)
        val web = Robolectric.buildActivity(ModuleSettingWebViewActivity::class.java, intent).setup().get()
        assertEquals("联系客服", web.title)
        // The web view is the second child of the content's root layout.
        val page = (web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as WebView
        assertEquals(url, shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun otherRowsOpenTheirScreens() {
        mapOf(0 to ModuleSettingPrivacyManageActivity::class.java, 3 to ModuleSettingAboutActivity::class.java,
            4 to ModuleSettingOpinionActivity::class.java).forEach { (row, screen) ->
            val intent = clickRow(row)!!
            assertEquals(screen.name, intent.component!!.className)
            // Building each screen from its intent shows it starts without throwing.
            Robolectric.buildActivity(screen, intent).setup()
        }
    }

    /** Types the text into the feedback screen that the row opens and submits it. */
    private fun sendFeedback(text: String): ModuleSettingOpinionActivity {
        // Row 4 is the feedback row, whose intent opens the feedback screen.
        val screen = Robolectric.buildActivity(ModuleSettingOpinionActivity::class.java, clickRow(4)).setup().get()
        // The submit button is found by its text, and single fails unless there is exactly one.
        // The input is the first child of the button's parent.
        val submit = ArrayList<View>().also {
            screen.window.decorView.findViewsWithText(it, "提交", View.FIND_VIEWS_WITH_TEXT)
        }.single() as Button
        ((submit.parent as ViewGroup).getChildAt(0) as EditText).setText(text)
        submit.performClick()
        return screen
    }

    /** In the sandbox of the other tests that start the stand-in server. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun feedbackReachesTheServerBeforeTheThanksAndAFailedSendSaysSo() {
        StandInServer.start()
        val sent = sendFeedback("希望增加更多胶片滤镜")
        waitFor("thanks") { toastText() == "感谢您的反馈" }
        assertTrue(sent.isFinishing)
        // Reading the feedback URL back from StandInServer must include the text just sent.
        assertTrue(URL(AppConfig.FEEDBACK_URL).readText().contains("希望增加更多胶片滤镜"))

        // With the server stopped the send fails, so the screen stays open and shows the failure
        // toast.
        StandInServer.stop()
        val failed = sendFeedback("再试一次")
        waitFor("failure") { toastText() == "反馈提交失败，请稍后重试" }
        assertTrue(!failed.isFinishing)
    }
}
