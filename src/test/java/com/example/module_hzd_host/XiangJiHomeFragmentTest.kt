/*
 * Tests the tools hub, reached through its ARouter path, by tapping entries by their label and
 * checking which screen each one starts in the paid and unpaid states. Photo tools go through
 * PhotoSelectActivity. pickPhoto answers it with a generated 8 by 6 blue PNG; the test then builds
 * the target activity from the started intent and reads the bitmap it shows. routeFromThisApp runs
 * before every test, and the paid flag is cleared after every test.
 */
package com.example.module_hzd_host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aijianji.moduleimageeditor.activity.ImageEditorActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dev.module_old_photo.activity.HpLaoZhaoPianMainActivity
import com.example.module_hzd_host.activity.MosaicActivity
import com.example.module_hzd_host.activity.MuBanMoreActivity
import com.example.module_hzd_host.activity.ToolsActivity
import com.example.module_hzd_host.takephoto.CameraActivity
import com.example.module_hzd_host.zhishi.MoreZhiShiActivity
import com.torvato.lib_base.member.MemberUtils
import com.torvato.module_user.activity.ModuleUserMemberCenterActivity
import com.zaltabex.lib_pictureselect.PhotoSelectActivity
import java.io.File
import apptest.routeFromThisApp
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics really encode and decode PNGs, so width and pixel reads on the shown bitmap
 * return the real values.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XiangJiHomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun unpaid() = MemberUtils.setPaidForTest(false)

    @Before
    fun route() = routeFromThisApp()

    /** Opens the tools screen through its route. */
    private fun openTools(): ToolsActivity {
        // With no context passed, the navigation starts from the application, so the started
        // intent is read from the application's shadow and not from an activity's.
        ARouter.getInstance().build("/route/common/ToolsActivity").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ToolsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ToolsActivity::class.java, intent).setup().get()
    }

    private fun tap(activity: Activity, entry: String) {
        // Expects the content's first child to be a ViewGroup whose children are all TextViews.
        // The cast fails on any other child, and single throws if the label is missing or appears
        // twice.
        val home = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until home.childCount).map { home.getChildAt(it) as TextView }.single { it.text == entry }.performClick()
    }

    /** Answers the picker that the activity opened with a 8 x 6 photo and returns the photo. */
    private fun pickPhoto(activity: Activity): File {
        // Written to the same file on every call; 8 by 6 is small enough to check exactly after
        // decoding.
        val photo = File(app.filesDir, "photo.png")
        photo.outputStream().use {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The tapped entry first starts PhotoSelectActivity. Building it makes it launch its own
        // picker for a result, and receiveResult hands back the file URI with RESULT_OK, as if a
        // user had chosen it.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoSelectActivity::class.java.name, intent.component!!.className)
        val selector = Robolectric.buildActivity(PhotoSelectActivity::class.java, intent).setup().get()
        val pick = shadowOf(selector).nextStartedActivityForResult
        shadowOf(selector).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        return photo
    }

    /**
     * Expects the content's first child to be an ImageView holding a BitmapDrawable; any other
     * layout fails the casts.
     */
    private fun shownBitmap(activity: Activity): Bitmap =
        ((activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap

    @Test
    fun editPhotoPicksAPhotoAndOpensTheEditorShowingIt() {
        val tools = openTools()
        tap(tools, "修图")
        val photo = pickPhoto(tools)

        // After the pick, the next screen is started from the application, not from the tools
        // activity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ImageEditorActivity::class.java.name, intent.component!!.className)
        // The editor receives the picked URI as a string extra named "uri".
        assertEquals(Uri.fromFile(photo).toString(), intent.getStringExtra("uri"))
        val editor = Robolectric.buildActivity(ImageEditorActivity::class.java, intent).setup().get()
        // A width of 8 shows the editor decoded the picked photo and not some other image.
        assertEquals(8, shownBitmap(editor).width)
    }

    @Test
    fun cameraAndMosaicOpenTheMemberCentreUnpaid() {
        val tools = openTools()
        // The paid flag is off here. Each tap's started intent is taken off the queue in turn, and
        // the entry label is the assertion message, so a failure names the entry.
        for (entry in listOf("相机", "马赛克", "马赛克涂抹", "抠图")) {
            tap(tools, entry)
            assertEquals(entry, ModuleUserMemberCenterActivity::class.java.name,
                shadowOf(tools).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun paidCameraOpensTheCameraAndMosaicShowsThePickedPhoto() {
        // Set before opening the hub, so the camera and mosaic taps take the paid path.
        MemberUtils.setPaidForTest(true)
        val tools = openTools()
        tap(tools, "相机")
        assertEquals(CameraActivity::class.java.name, shadowOf(tools).nextStartedActivity.component!!.className)

        tap(tools, "马赛克")
        val photo = pickPhoto(tools)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MosaicActivity::class.java.name, intent.component!!.className)
        val mosaic = Robolectric.buildActivity(MosaicActivity::class.java, intent).setup().get()
        // Pixel (2, 2) lies inside the 8 by 6 photo, so the mosaic screen must show the picked
        // blue image.
        assertEquals(Color.BLUE, shownBitmap(mosaic).getPixel(2, 2))
        // The file at src_path must have the same byte count as the written PNG, which shows the
        // photo reached it unchanged in size.
        assertEquals(photo.readBytes().size.toLong(), File(intent.getStringExtra("src_path")!!).length())
    }

    @Test
    fun theHubOpensPosesTemplatesAndOldPhotos() {
        val tools = openTools()
        // Label and screen pairs, checked in order on the same hub.
        for ((entry, screen) in listOf("拍照姿势" to MoreZhiShiActivity::class.java,
                "模板" to MuBanMoreActivity::class.java, "老照片修复" to HpLaoZhaoPianMainActivity::class.java)) {
            tap(tools, entry)
            assertEquals(screen.name, shadowOf(tools).nextStartedActivity.component!!.className)
        }
    }
}
