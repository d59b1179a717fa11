/*
 * Robolectric tests of the camera screen: the shutter, the ratio and settings popups, the timed
 * shot, the filter panel and the pose list. Each test builds CameraActivity through setup and
 * checks that its container holds CamearsFragmentKt. A shot is seen as the started
 * ImageEditorActivity, whose uri extra points at the saved file. Popups are reached through the
 * application shadow's latest popup window.
 */
package com.example.module_hzd_host

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import apptest.routeFromThisApp
import apptest.waitFor
import com.aijianji.moduleimageeditor.activity.ImageEditorActivity
import com.aijianji.moduleimageeditor.widget.filter.FilterActionView
import com.dorvevo.common.utils.QuickClickUtils
import com.example.module_hzd_host.takephoto.CamearsFragmentKt
import com.example.module_hzd_host.takephoto.CameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<CameraActivity>
    private lateinit var camera: CameraActivity

    @Before
    fun openCamera() {
        // ARouter is pointed at this test's Application before the activity is built, so routed
        // starts are recorded by this test's shadow.
        routeFromThisApp()
        controller = Robolectric.buildActivity(CameraActivity::class.java).setup()
        camera = controller.get()
        assert(camera.supportFragmentManager.findFragmentById(R.id.container) is CamearsFragmentKt)
        // the shutter's double-tap guard keeps the last tap of an earlier test, whose clock began at the same time
        QuickClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
    }

    private fun click(id: Int) = camera.findViewById<View>(id).performClick()

    private fun popupClick(id: Int) =
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(id).performClick()

    private fun popupIcon(id: Int) =
        shadowOf(app).latestPopupWindow.contentView.findViewById<ImageView>(id).drawable

    /**
     * Drawables loaded from one resource share a constant state, so assertSame holds for the same
     * picture and fails for any other.
     */
    private fun assertShows(resId: Int, drawable: android.graphics.drawable.Drawable?) =
        assertSame(app.getDrawable(resId)!!.constantState, drawable!!.constantState)

    /** The size of the picture that the shutter saved, from the file uri the editor was opened with. */
    private fun shoot(): Pair<Int, Int> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the shutter's double-tap guard
        click(R.id.startCamera)
        // The picture is saved off the main thread. peek leaves the intent in place for
        // nextStartedActivity below.
        waitFor("picture") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ImageEditorActivity::class.java.name, intent.component!!.className)
        val uri = Uri.parse(intent.getStringExtra("uri"))
        // The editor must get a file uri, so its path can be decoded directly.
        assertEquals("file", uri.scheme)
        val picture = BitmapFactory.decodeFile(uri.path)
        return picture.width to picture.height
    }

    /** Lets the main looper run for a while of real time, as the countdown's timer thread ticks in it. */
    private fun runFor(ms: Long) {
        // This runs on wall time, not looper time: the timer ticks on its own thread and posts to
        // the main looper, which is idled every 10 ms.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun shutterSavesThePictureAndOpensTheEditorWithItsFileUri() {
        // With the default ratio, the saved picture is 480 by 710 pixels.
        assertEquals(480 to 710, shoot())
    }

    @Test
    fun ratioPopupSwitchesToNineSixteenAndShowsIt() {
        click(R.id.iconcc)
        // At first the popup marks full screen as selected. After 9:16 is chosen the marks swap,
        // and the next shot is 360 by 640.
        assertShows(com.zaltabex.lib_res.R.mipmap.icon_full_sel, popupIcon(R.id.img_fzx))
        popupClick(R.id.linear_dsps)
        click(R.id.iconcc)
        assertShows(com.zaltabex.lib_res.R.mipmap.icon_916_sel, popupIcon(R.id.img_dsps))
        assertShows(com.zaltabex.lib_res.R.mipmap.icon_full_nor, popupIcon(R.id.img_fzx))
        assertEquals(360 to 640, shoot())
    }

    @Test
    fun settingsShowGuideLinesAndTheTimerCountsFiveToOneBeforeOneShot() {
        // The clicks in the settings popup leave the guide lines shown, mark the 9:16 option, and
        // set up the countdown that the shutter then starts.
        click(R.id.ivxx)
        popupClick(R.id.linear_fzx)
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.image_fzx).visibility)
        popupClick(R.id.linear_dsps)
        assertShows(com.zaltabex.lib_res.R.mipmap.icon_dsps_sel, popupIcon(R.id.img_dsps))
        popupClick(R.id.linear_cpps)
        shadowOf(app).latestPopupWindow.dismiss()

        click(R.id.startCamera)
        click(R.id.myGLSurfaceView) // a tap on the preview while the countdown runs starts none
        val timer = camera.findViewById<TextView>(R.id.text_timer)
        val shown = mutableListOf<String>()
        waitFor("timed picture", timeoutMs = 10000) {
            // Each new text is recorded while the timer is visible, so a number seen across
            // several checks is kept only once.
            if (timer.visibility == View.VISIBLE && shown.lastOrNull() != timer.text.toString()) {
                shown.add(timer.text.toString())
            }
            shadowOf(app).peekNextStartedActivity() != null
        }
        // Exactly one countdown must run, from 5 down to 1. The timer then hides and the editor
        // opens once.
        assertEquals(listOf("5", "4", "3", "2", "1"), shown)
        assertEquals(View.GONE, timer.visibility)
        assertEquals(ImageEditorActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // A further 1.2 s must bring no second picture, which shows the preview tap during the
        // countdown queued nothing.
        runFor(1200)
        assertEquals(View.GONE, timer.visibility)
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Leaving the screen during a countdown ends it.
        click(R.id.myGLSurfaceView)
        // The controller pauses, stops and destroys in the order Android uses. 1.2 s later the
        // timer must still be hidden.
        controller.pause().stop().destroy()
        runFor(1200)
        assertEquals(View.GONE, timer.visibility)
    }

    @Test
    fun filterPanelAppliesAFilterCancelRevertsItAndDoneKeepsItForThePicture() {
        click(R.id.fengge)
        val container = camera.findViewById<android.view.ViewGroup>(R.id.rlActionContainer)
        // The panel is added as the container's first child, and the bottom bar hides while it is
        // open.
        val panel = container.getChildAt(0) as FilterActionView
        assertEquals(View.GONE, camera.findViewById<View>(R.id.ll_bottom).visibility)
        val preview = camera.findViewById<org.wysaid.view.CameraGLSurfaceView>(R.id.myGLSurfaceView)

        clickText(panel, "黑白")
        // The preview's filterConfig holds the chosen filter's config string. The next button
        // moves on to the following filter, and closing sets the none config.
        assertEquals("@adjust saturation 0", preview.filterConfig)
        clickText(panel, "下一个")
        assertEquals("@adjust saturation 1.6", preview.filterConfig)
        clickText(panel, "关闭")
        assertEquals("@filter none n", preview.filterConfig)
        // Closing removes the panel and brings back the bottom bar, and a picture taken afterwards
        // has no picture config.
        assertEquals(0, container.childCount)
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.ll_bottom).visibility)
        shoot()
        assertNull(preview.pictureConfig)

        click(R.id.fengge)
        clickText(container, "黑白")
        // Done also removes the panel but keeps the filter, and the next picture is taken with its
        // config.
        clickText(container, "确定")
        assertEquals(0, container.childCount)
        shoot()
        assertEquals("@adjust saturation 0", preview.pictureConfig)
    }

    private fun clickText(root: View, text: String) {
        val views = ArrayList<View>()
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also matches views whose text only contains the search text, ignoring
        // case. single therefore demands exactly one exact match and fails otherwise.
        views.single { (it as TextView).text == text }.performClick()
    }

    @Test
    fun poseListShowsEachPoseAndATapShowsItsOverlay() {
        click(R.id.ivZhiShi)
        val list = camera.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvZhiShiList)
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.clZhiShi).visibility)
        // The list is measured unconstrained and laid out by hand at 2000 by 400, so that the
        // holder at position 2 is created and bound.
        list.measure(0, 0)
        list.layout(0, 0, 2000, 400)
        val third = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("眨眼自拍", third.findViewById<TextView>(R.id.tvName).text)
        // The third pose must show its name and its list picture. A tap shows its overlay picture,
        // and the clear button hides it again.
        assertShows(R.mipmap.a_jiaocheng_ban_6, third.findViewById<ImageView>(R.id.ivPic).drawable)

        third.performClick()
        val overlay = camera.findViewById<ImageView>(R.id.image_zhishi)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertShows(R.mipmap.a_zipaizishi4_ban_1, overlay.drawable)
        click(R.id.ivClearAll)
        assertEquals(View.GONE, overlay.visibility)
    }
}
