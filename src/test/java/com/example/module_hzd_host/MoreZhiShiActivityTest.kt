/*
 * Runs a Robolectric tap-through of the pose gallery for a paid member. The test taps one pose
 * tile by screen position, then checks three results: the sticky MyEvent carrying the pose's
 * title, the intent that opens CameraActivity, and the overlay image shown by a camera built from
 * that intent. The paid flag and sticky events are shared global state, so reset clears both after
 * every test and the next test starts unpaid with no leftover pose.
 */
package com.example.module_hzd_host

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.example.module_hzd_host.bean.MyEvent
import com.example.module_hzd_host.takephoto.CameraActivity
import com.example.module_hzd_host.zhishi.MoreZhiShiActivity
import com.torvato.lib_base.member.MemberUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The fixed 360dp by 640dp mdpi screen has one pixel per dp, so the hard-coded pixel offsets below
 * always land on the same tile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class MoreZhiShiActivityTest {
    @After
    fun reset() {
        MemberUtils.setPaidForTest(false)
        EventBus.getDefault().removeAllStickyEvents()
    }

    @Test
    fun tappedPoseOpensTheCameraShowingItsOverlay() {
        // Set before the gallery is built, so the gallery is created in the paid state.
        MemberUtils.setPaidForTest(true)
        val gallery = Robolectric.buildActivity(MoreZhiShiActivity::class.java).setup().get()
        // Granted before the tap, so the test never has to answer a permission request.
        shadowOf(gallery.application).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        shadowOf(Looper.getMainLooper()).idle()

        // the second pose, in the right-hand column of the first row
        val root = gallery.window.decorView
        // The compose view's top-left corner in window coordinates; the decor view takes touch
        // events in those coordinates, so the tile offsets are added to it. For example, an origin
        // of (0, 80) gives a tap at (270, 140).
        val at = IntArray(2).also { gallery.findViewById<View>(R.id.composeview).getLocationInWindow(it) }
        val x = at[0] + 270f
        val y = at[1] + 60f
        val t = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point 50 ms apart make a single tap; the idle that follows
        // runs the click work queued on the main looper.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()

        // The event is sticky, so it is still held after the tap and CameraActivity, created
        // afterwards, can read it.
        assertEquals(MyEvent("对镜自拍"), EventBus.getDefault().getStickyEvent(MyEvent::class.java))
        val intent = shadowOf(gallery).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, intent.component!!.className)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        val overlay = camera.findViewById<ImageView>(R.id.image_zhishi)
        assertEquals(View.VISIBLE, overlay.visibility)
        // getDrawable returns a new object each time, so the test compares constant states to show
        // both come from the same mipmap.
        assertSame(camera.getDrawable(R.mipmap.a_zipaizishi3_ban_1)!!.constantState, overlay.drawable.constantState)
    }
}
