/*
 * Robolectric tests of the photo repair screens. They cover the home list, the edit screen in the
 * modes passed as the start extra, the two-stage repair and its save, the service's errors, the
 * daily quota and the explanation screen. The repair runs on background threads, so the tests wait
 * on the button text, toasts or dialogs through waitFor instead of idling once. Some tests change
 * static fields of HpLaoZhaoPianUtils or values in MmkvUtils, and the test that changes apiurl
 * puts it back in a finally block.
 */
package com.dev.module_old_photo

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doBeforeTextChanged
import androidx.recyclerview.widget.RecyclerView
import apptest.shownDialog
import apptest.toastText
import apptest.waitFor
import com.dev.module_old_photo.activity.HpLaoZhaoPianEditActivity
import com.dev.module_old_photo.activity.HpLaoZhaoPianExplainActivity
import com.dev.module_old_photo.activity.HpLaoZhaoPianMainActivity
import com.dev.module_old_photo.util.HpLaoZhaoPianUtils
import com.sun.net.httpserver.HttpServer
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.utils.MmkvUtils
import com.zaltabex.lib_pictureselect.PhotoSelectActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OldPhotoTest {
    @Before
    fun setUp() {
        // The media permissions are granted before any activity is built, so the screens'
        // permission checks pass without a request.
        StandInServer.start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    /**
     * Each call builds a new edit screen through its full lifecycle. start selects the mode, just
     * as the home entry passes 2.
     */
    private fun edit(start: Int) = Robolectric.buildActivity(HpLaoZhaoPianEditActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HpLaoZhaoPianEditActivity::class.java).putExtra("start", start))
        .setup().get()

    /**
     * Returns the button after clicking it, so a caller can go on to watch its text.
     */
    private fun submit(activity: Activity) = activity.findViewById<TextView>(R.id.submit_bt).apply { performClick() }

    /** Picks a low-contrast photo (grey 100 | grey 150) through the photo selector. */
    private fun pick(activity: Activity) {
        // 40 by 30 pixels: columns 0 to 19 are grey 100 and columns 20 to 39 are grey 150.
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        for (x in 0 until 40) for (y in 0 until 30) photo.setPixel(x, y, if (x < 20) Color.rgb(100, 100, 100) else Color.rgb(150, 150, 150))
        val file = File(activity.filesDir, "old.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Tapping the image slot starts the photo selector, and the test builds that selector from
        // the recorded intent.
        activity.findViewById<View>(R.id.detail_img).performClick()
        val selector = Robolectric.buildActivity(PhotoSelectActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val request = shadowOf(selector).nextStartedActivityForResult
        // The selector's own request is answered with RESULT_OK and a file uri pointing at
        // old.png.
        shadowOf(selector).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Whether every change of the view's text so far came on the main thread, as Android requires. */
    private fun textChangesOnMain(view: TextView): () -> Boolean {
        var onMain = true
        // The listener is added after the click, so only changes made while the repair runs are
        // checked. A single change off the main thread leaves the result false for good.
        view.doBeforeTextChanged { _, _, _, _ -> onMain = onMain && Looper.myLooper() == Looper.getMainLooper() }
        return { onMain }
    }

    /**
     * A depth-first list of the view and all its descendants, with parents before children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun homeEntryOpensTheEditScreenInItsMode() {
        val home = Robolectric.buildActivity(HpLaoZhaoPianMainActivity::class.java).setup().get()
        // The home list must hold three example items.
        assertEquals(3, home.findViewById<RecyclerView>(R.id.example_rv).adapter!!.itemCount)
        // The entry is found by its title text, and the click goes to that text view's parent.
        val entry = views(home.window.decorView).first { it is TextView && it.text == "照片修复" }
        (entry.parent as View).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val started = shadowOf(home).nextStartedActivity
        assertEquals(HpLaoZhaoPianEditActivity::class.java.name, started.component!!.className)
        // The entry must open the edit screen in mode 2, and that screen must show the same title.
        assertEquals(2, started.getIntExtra("start", 0))
        val edit = Robolectric.buildActivity(HpLaoZhaoPianEditActivity::class.java, started).setup().get()
        assertEquals("照片修复", edit.findViewById<TextView>(R.id.customs_tb_title).text.toString())
    }

    @Test
    fun twoStageRepairShowsTheResultAndSavesIt() {
        val activity = edit(2)
        submit(activity)
        // Submitting before a photo is picked must end in this toast.
        waitFor("no-photo toast") { toastText() == "请先选择图片，图片大小不能大于5M" }

        pick(activity)
        val button = submit(activity)
        val onMain = textChangesOnMain(button)
        // The button switches to its save text once both stages have finished. The wait allows up
        // to 10 s for the background requests.
        waitFor("repaired", 10000) { button.text.toString() == "下载图片" }
        assertTrue(onMain())
        // No dialog may be left open afterwards, and exactly one repair is counted for the day.
        assertNull(shownDialog())
        assertEquals(1, MmkvUtils.get("numCurrentHs", 0))

        val saved = ByteArrayOutputStream()
        // The save is expected to insert the first image row, whose uri ends in 1, so the bytes
        // written there land in saved and can be decoded.
        shadowOf(activity.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        // With the repair done, the same button saves the result instead of repairing again.
        submit(activity)
        val result = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        // Both stages ran: the enhancement doubles the width.
        assertEquals(80, result.width)
    }

    @Test
    fun aBadSignatureIsRefusedWithTheServiceMessage() {
        val activity = edit(1)
        // A wrong key makes the request's signature fail. The service's reason must reach the
        // toast, and the button must return to its start text.
        HpLaoZhaoPianUtils.secretAccessKey = "not-the-key"
        pick(activity)
        submit(activity)
        waitFor("refusal", 10000) { toastText() == "创建任务失败：签名校验失败" }
        assertEquals("确认修复", activity.findViewById<TextView>(R.id.submit_bt).text.toString())
        // A refused request must not count against the daily quota.
        assertEquals(0, MmkvUtils.get("numCurrentHs", 0))
    }

    @Test
    fun theQuotaRefusesTheEleventhRequestOfTheDayAndResetsOnANewDay() {
        // today is the day number that formatTime gives for pattern D. The test stores it in
        // hpCurrentDayHs as the screen's record of the current day.
        val today = BaseUtils.formatTime(System.currentTimeMillis() / 1000, "D").toInt()
        // Ten requests are already used today, so the next one would be the eleventh.
        MmkvUtils.save("numCurrentHs", 10)
        MmkvUtils.save("hpCurrentDayHs", today)
        val activity = edit(4)
        pick(activity)
        submit(activity)
        waitFor("quota toast") { toastText() == "今日任务配额已用完，请明天再来吧。" }
        assertNull(shownDialog())

        // Setting the stored day to yesterday makes the next screen reset the count to 0 as it
        // opens, before any photo is picked.
        MmkvUtils.save("hpCurrentDayHs", today - 1)
        val nextDay = edit(4)
        assertEquals(0, MmkvUtils.get("numCurrentHs", -1))
        pick(nextDay)
        val onMain = textChangesOnMain(submit(nextDay))
        waitFor("repaired", 10000) { nextDay.findViewById<TextView>(R.id.submit_bt).text.toString() == "下载图片" }
        assertTrue(onMain())
    }

    @Test
    fun anAnswerThatIsNotJsonEndsTheWaitWithAToast() {
        // Answers the first stage with the photo it got, the second with a page.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // The handler reads the body first. A query naming ConvertPhotoV2 gets that body back
        // inside a JSON envelope with code 10000; any other request gets an HTML page.
        server.createContext("/") { ex ->
            val body = String(ex.requestBody.readAllBytes())
            val answer = if (ex.requestURI.query.contains("ConvertPhotoV2")) "{\"code\":10000,\"data\":$body}" else "<html></html>"
            // A response length of 0 selects chunked encoding, so the body can be written without
            // knowing its size.
            ex.sendResponseHeaders(200, 0)
            ex.responseBody.use { it.write(answer.toByteArray()) }
        }
        server.start()
        try {
            // A page for the first stage (single-stage mode), then for the second (two-stage mode).
            for ((url, mode) in listOf("${AppConfig.SERVER_BASE_URL}/service" to 1, "http://localhost:${server.address.port}/" to 2)) {
                // apiurl is a static field, so each round sets it before building the screen.
                HpLaoZhaoPianUtils.apiurl = url
                val activity = edit(mode)
                pick(activity)
                submit(activity)
                // The wait ends when the progress dialog closes. The toast and the button text
                // then show that the bad answer was handled.
                waitFor("the wait to end", 10000) { shownDialog() == null }
                assertEquals("创建任务失败，请稍后重试", toastText())
                assertEquals("确认修复", activity.findViewById<TextView>(R.id.submit_bt).text.toString())
            }
        } finally {
            // Restored even when an assertion fails, since later tests read the same static field.
            HpLaoZhaoPianUtils.apiurl = "${AppConfig.SERVER_BASE_URL}/repair"
            server.stop(0)
        }
    }

    @Test
    fun explainScreenForMode5ShowsBlock2() {
        val activity = edit(5)
        activity.findViewById<View>(R.id.explain_bt).performClick()
        val explain = Robolectric.buildActivity(HpLaoZhaoPianExplainActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        // Mode 5 must show an explanation picture and only the second of the three text blocks.
        assertNotNull(explain.findViewById<android.widget.ImageView>(R.id.explain_iv).drawable)
        assertEquals(View.GONE, explain.findViewById<View>(R.id.explain_ll1).visibility)
        assertEquals(View.VISIBLE, explain.findViewById<View>(R.id.explain_ll2).visibility)
        assertEquals(View.GONE, explain.findViewById<View>(R.id.explain_ll3).visibility)
    }
}
