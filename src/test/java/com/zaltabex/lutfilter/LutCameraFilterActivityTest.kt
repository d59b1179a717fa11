/*
 * Robolectric tests drive LutCameraFilterActivity through its binding views and its vm state.
 * Native graphics mode lets the LUT bitmaps, the saved photo and the skins be read pixel by pixel.
 * setUp starts StandInServer and installs cameras before every test, and launch builds the
 * activity, with both permissions granted by default, and blocks until the server's first filter
 * is on the gpuimage view. Timed behaviour is checked by advancing the main looper with idle and
 * asserting between steps, and waitFor polls for work whose timing the tests don't fix.
 * pickInStore runs FilterStoreActivity on the request the camera started and hands its result back
 * through the shared controller.
 */
package com.zaltabex.lutfilter

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.Sensor
import android.net.Uri
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apptest.answerPermissionRequest
import apptest.forgetFileProviderRoots
import apptest.installCameras
import apptest.routeFromThisApp
import apptest.shownDialog
import apptest.toastText
import apptest.waitFor
import com.example.module_hzd_host.activity.ToolsActivity
import com.example.module_hzd_host.utils.CacheUtil
import com.ll.permission_down.PermissionPreviewDialog
import com.torvato.module_home.activity.MineActivity
import com.torvato.lib_base.BaseApplication
import com.torvato.lib_base.constant.AppConfig
import com.zaltabex.lutfilter.activity.FilterStoreActivity
import com.zaltabex.lutfilter.activity.LutCameraFilterActivity
import com.zaltabex.lutfilter.api.FilterInfo
import com.zaltabex.lutfilter.camera.ui.model.CaptureState
import com.zaltabex.lutfilter.camera.ui.model.FlashState
import com.zaltabex.lutfilter.view.PreviewDialog
import java.io.File
import java.time.Duration
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LutCameraFilterActivityTest {
    /**
     * A getter, so each use reads the application Robolectric made for the running test rather
     * than one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by launch and used by the tests and by pickInStore to drive the lifecycle; a second
     * launch replaces it, which the restart test relies on.
     */
    private lateinit var controller: ActivityController<LutCameraFilterActivity>

    @Before
    fun setUp() {
        // Both run before any launch, since launch already waits for the server's first filter.
        StandInServer.start()
        installCameras()
    }

    private fun launch(granted: Boolean = true): LutCameraFilterActivity {
        // With granted = false neither permission is held, so the activity starts without its
        // camera and the first shutter tap has to ask for both.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // setup() takes the activity through create, start, postCreate, resume and visible.
        controller = Robolectric.buildActivity(LutCameraFilterActivity::class.java).setup()
        val activity = controller.get()
        // The start applies the server's first filter; nothing of it is left running after a test.
        waitFor("default filter") { activity.binding.gpuimage.filter is GPUImageLookupFilter }
        return activity
    }

    /**
     * Moves the main looper's clock ahead by ms and runs every task due by then, so posted delays
     * such as the countdown fire at exact times.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun LutCameraFilterActivity.tap(id: Int) {
        binding.root.findViewById<View>(id).performClick()
        // Every tapped control in these tests is given 300 ms to settle before its result is
        // checked.
        idle(300)
    }

    @Test
    fun firstShutterTapAsksPermissionsThenSetsUpTheCamera() {
        val activity = launch(granted = false)
        val b = activity.binding
        // Before the permissions are granted the camera container is held INVISIBLE.
        assertEquals(View.INVISIBLE, b.container.visibility)
        b.cameraShutter.performClick()
        // ivTs is hidden by the tap itself, before any permission is answered.
        assertEquals(View.GONE, b.ivTs.visibility)
        // Order matters: the loop expects the image permission's preview dialog first and the
        // camera's second, each confirmed and then answered at the system prompt.
        for (permission in listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)) {
            waitFor("preview of $permission") { shownDialog() is PermissionPreviewDialog }
            shownDialog()!!.findViewById<TextView>(com.ll.permission_down.R.id.tvConfirm).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // checkInit stays false while either permission is still unanswered, including just
            // after the first grant.
            assertTrue(!activity.checkInit)
            answerPermissionRequest(activity, grant = true)
            assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(permission))
        }
        // Only once both grants are in does the activity finish setting up its camera.
        waitFor("camera set up") { activity.checkInit }
        assertEquals(View.VISIBLE, b.container.visibility)
        // The camera opens after the preview's next layout; the preview shows 1 s after its rotation is set.
        idle(100)
        // At 100 ms the camera is open but the 1 s delay has not passed, so gpuimage is still
        // INVISIBLE; by 1100 ms it shows.
        assertEquals(View.INVISIBLE, b.gpuimage.visibility)
        idle(1000)
        assertEquals(View.VISIBLE, b.gpuimage.visibility)
    }

    @Test
    fun permissionsGrantedInTheSettingsBeforeAnyShutterTapLetTheScreenClose() {
        launch(granted = false)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // There is no assertion: the test passes when pause, stop and destroy finish without
        // throwing, although the camera was never set up.
        controller.pause().stop().destroy()
    }

    @Test
    fun theManifestStartsTheAppAtTheCamera() {
        assertTrue(app is BaseApplication)
        assertEquals(LutCameraFilterActivity::class.java.name,
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
        // The unzip folder already exists before any activity has been launched.
        assertTrue(File(CacheUtil.UNZIP_FOLDER_PATH).isDirectory)
    }

    @Test
    fun toolsAndMineButtonsOpenTheirScreens() {
        // Set up before launch; each click's started activity is then taken off the queue by
        // nextStartedActivity, in click order.
        routeFromThisApp()
        val activity = launch()
        activity.binding.ivTools.performClick()
        assertEquals(ToolsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        activity.binding.ivMine.performClick()
        assertEquals(MineActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun shutterCapturesAfterTheCountdownWithTheDateAndShowsThePhoto() {
        val activity = launch()
        val b = activity.binding
        // One tap of cameraCountTime turns on a countdown after which capture has started within
        // 2800 ms of the shutter tap.
        activity.tap(R.id.cameraCountTime)
        b.cameraShutter.performClick()
        idle(2800)
        assertTrue(activity.vm.captureState.value is CaptureState.CaptureStarted)
        // The shutter stays disabled from capture start until the photo is shown.
        assertTrue(!b.cameraShutter.isEnabled)
        idle(300)
        waitFor("photo saved") { activity.vm.captureState.value is CaptureState.CaptureFinished }
        val file = (activity.vm.captureState.value as CaptureState.CaptureFinished).file
        idle(1500)
        // By 1500 ms after the file is reported, the preview's tag holds the saved file's path.
        assertEquals(file.absolutePath, b.ivPreview.tag)
        assertTrue(b.cameraShutter.isEnabled)
        // The date is drawn into the photo's bottom right corner.
        val photo = BitmapFactory.decodeFile(file.absolutePath)
        // The photo is saved at the width of the gpuimage view.
        assertEquals(b.gpuimage.width, photo.width)
        // The corner is the right half and bottom quarter: for a 1080 x 1920 photo, x runs from
        // 540 to 1079 and y from 1440 to 1919. Any pixel there with red above 200 counts as the
        // drawn date.
        val corner = (photo.width / 2 until photo.width).flatMap { x ->
            (photo.height * 3 / 4 until photo.height).map { y -> photo.getPixel(x, y) }
        }
        assertTrue(corner.any { Color.red(it) > 200 })
        // The thumbnail's drawable is awaited separately from its tag, before the click opens
        // PreviewDialog.
        waitFor("thumbnail") { b.ivPreview.drawable != null }
        b.ivPreview.performClick()
        assertTrue(shownDialog() is PreviewDialog)
        // Its export button shares the photo through a chooser, as a content uri.
        forgetFileProviderRoots()
        shownDialog()!!.findViewById<View>(R.id.ivExport).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.zaltabex.lutfilter.fileProvider", uri.authority)
        // Reading the content uri through the content resolver must give the saved file's exact
        // bytes.
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun topBarButtonsCycleTheirStates() {
        val activity = launch()
        val b = activity.binding
        // Lets the camera open before the top bar's buttons are used.
        idle(100)
        activity.tap(R.id.cameraFlash)
        // One flash tap from launch gives AUTO, and the tip view shows that mode's text.
        assertEquals(FlashState.AUTO, activity.vm.flashState.value)
        assertEquals("自动模式", activity.mCameraTipView!!.findViewById<TextView>(R.id.tip_tv).text.toString())
        activity.tap(R.id.cameraRatio)
        // The ratio tap resizes layout_2 to cameraSize's height for 9:16.
        assertEquals(activity.cameraSize.h_9_16, b.layout_2.layoutParams.height)
        activity.tap(R.id.cameraAuxiliaryLine)
        // The guide-line tap shows ivLine.
        assertEquals(View.VISIBLE, b.ivLine.visibility)
        // The front camera takes no flash: switching turns it off, and a flash tap is refused.
        activity.tap(R.id.cameraSwitch)
        assertTrue(activity.mCameraLoader!!.isFrontCamera)
        assertEquals(FlashState.OFF, activity.vm.flashState.value)
        activity.tap(R.id.cameraFlash)
        assertEquals("前置暂不支持闪光灯", toastText())
        assertEquals(FlashState.OFF, activity.vm.flashState.value)
        // A long press opens the bar of the button's choices; a choice applies and closes it.
        val bar = b.root.findViewById<RecyclerView>(R.id.rvBar)
        b.root.findViewById<View>(R.id.cameraCountTime).performLongClick()
        idle(100)
        assertEquals(View.VISIBLE, bar.visibility)
        // The countdown bar offers four items; item 2 is the 5 s countdown, as the tip text
        // checked below shows.
        assertEquals(4, bar.adapter!!.itemCount)
        bar.getChildAt(2).performClick()
        idle(300)
        assertEquals(View.GONE, bar.visibility)
        assertEquals("5s倒计时开启", activity.mCameraTipView!!.findViewById<TextView>(R.id.tip_tv).text.toString())
    }

    @Test
    fun defaultFilterIsTheServersFirstLutAndTheSliderSetsItsStrength() {
        val activity = launch()
        val b = activity.binding
        // The first server filter's name is shown in tvFilter, and its LUT is the one in warm.png.
        assertEquals("正在使用暖阳", b.tvFilter.text.toString())
        val lookup = b.gpuimage.filter as GPUImageLookupFilter
        val lut = BitmapFactory.decodeFile("stubs/standin/data/camera/luts/warm.png")
        // One sample pixel, (20, 37), ties the filter's bitmap to the LUT file on disk.
        assertEquals(lut.getPixel(20, 37), lookup.bitmap.getPixel(20, 37))
        b.includeFilterIntensityCl.sbFilter.progress = 40
        // The slider maps progress to intensity over 100, so 40 gives 0.4, while the hint shows
        // the raw 40.
        assertEquals(0.4f, lookup.intensity, 0.001f)
        assertEquals("40", b.includeFilterCl.filterProgressHintTv.text.toString())
    }

    @Test
    fun failedLutDownloadShowsToastAndRestoresTheFilterButton() {
        val activity = launch()
        val b = activity.binding
        // A FilterInfo pointing at a zip that the download is expected to fail on; renderFilter
        // starts that download.
        activity.filterInfo = FilterInfo(9, "无", "${AppConfig.MATERIAL_URL}/zip/missing--9.zip", null, null)
        activity.renderFilter()
        waitFor("toast") { toastText() == "滤镜加载失败" }
        // After the failure the filter button is back and its loading spinner is hidden.
        assertEquals(View.VISIBLE, b.picConstraint.visibility)
        assertEquals(View.GONE, b.pbFilterLoading.visibility)
        // The lookup filter applied at launch is gone as well, so a failed load leaves no LUT
        // applied.
        assertTrue(b.gpuimage.filter !is GPUImageLookupFilter)
    }

    @Test
    fun turningTheDeviceRotatesTheControlsAndTheWatermark() {
        val sensorManager = app.getSystemService(SensorManager::class.java)
        // Added before launch, so the sensor exists whenever the activity asks for it.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(accelerometer)
        val activity = launch()
        val b = activity.binding
        idle(100)
        // Held sideways: gravity along the device's x axis.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(9.8f, 0f, 0f)).build())
        idle(300)
        // Gravity of 9.8 along x turns the filter button, the watermark and the top bar by 90
        // degrees within 300 ms.
        assertEquals(90f, b.picConstraint.rotation)
        assertEquals(90f, b.tvWaterTime.rotation)
        assertEquals(90f, b.root.findViewById<View>(R.id.cameraFlash).rotation)
    }

    /** Opens the store from the camera's filter button, taps what pick chooses, and hands the result back. */
    private fun LutCameraFilterActivity.pickInStore(pick: (FilterStoreActivity) -> Unit) {
        binding.picConstraint.performClick()
        // The intent the camera started for a result; the store is built from it so that it sees
        // the same extras.
        val request = shadowOf(this).nextStartedActivityForResult.intent
        val store = Robolectric.buildActivity(FilterStoreActivity::class.java, request).setup().get()
        pick(store)
        // The pick must end the store, or there would be no result to hand back.
        assertTrue(store.isFinishing)
        // Pausing first gives the order of a real return, with the result arriving between onPause
        // and onResume.
        controller.pause()
        shadowOf(this).receiveResult(request, shadowOf(store).resultCode, shadowOf(store).resultIntent)
        controller.resume()
    }

    private fun FilterStoreActivity.tapRow(list: Int, position: Int) {
        val rows = findViewById<RecyclerView>(list)
        // Rows appear only once the list's data is loaded and laid out, so the holder is polled
        // for before the click.
        waitFor("row $position") { rows.findViewHolderForAdapterPosition(position) != null }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun filterPickedInTheStoreIsAppliedByTheCamera() {
        val activity = launch()
        val b = activity.binding
        activity.pickInStore { store ->
            store.tapRow(R.id.rvCategory, 1)
            // Category 1 holds a single filter; its row is the fade LUT that the camera then
            // applies.
            waitFor("filters of 胶片") { store.findViewById<RecyclerView>(R.id.rvCcd).adapter!!.itemCount == 1 }
            store.tapRow(R.id.rvCcd, 0)
        }
        // Gives the result 600 ms to reach the camera, then matches the filter bitmap to fade.png
        // at one pixel, (3, 50).
        idle(600)
        val lut = BitmapFactory.decodeFile("stubs/standin/data/camera/luts/fade.png")
        waitFor("picked filter") { (b.gpuimage.filter as? GPUImageLookupFilter)?.bitmap?.getPixel(3, 50) == lut.getPixel(3, 50) }
        assertEquals("正在使用褪色", b.tvFilter.text.toString())
    }

    @Test
    fun skinPickedInTheStoreBecomesTheBackgroundAlsoAfterARestart() {
        val activity = launch()
        activity.pickInStore { store ->
            store.findViewById<View>(R.id.tvSkin).performClick()
            // Row 4 of the skin list that tvSkin opens is the skin whose top-left pixel is
            // #A8D8C0.
            store.tapRow(R.id.rvCcd, 4)
        }
        val skin05 = Color.parseColor("#A8D8C0")
        assertEquals(skin05, (activity.binding.clRoot.background as BitmapDrawable).bitmap.getPixel(0, 0))
        // A full teardown and a fresh launch, which replaces controller; the skin must carry over
        // into the new instance.
        controller.pause().stop().destroy()
        val restarted = launch()
        assertEquals(skin05, (restarted.binding.clRoot.background as BitmapDrawable).bitmap.getPixel(0, 0))
    }
}
