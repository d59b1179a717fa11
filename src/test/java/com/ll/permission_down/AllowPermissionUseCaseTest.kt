/*
 * Tests the permission use case flow in order: a preview dialog describing the permission, then
 * the system request, then the allow callback. A cancel or a denial instead shows a toast and
 * stores a time under the caller's key, and a second call with that key within the cooldown shows
 * the settings dialog in place of the preview. The tests also cover chains that call allow only
 * after the last grant, permissions without a PermissionCase going straight to the system request,
 * the gallery requesting images and videos together, and all-files access through the settings
 * screen. Each test gets a fresh FragmentActivity and uses its own key.
 */
package com.ll.permission_down

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.os.Process
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import apptest.answerPermissionRequest
import apptest.shownDialog
import apptest.toastText
import apptest.waitFor
import com.ll.permission_down.data.PermissionCase
import com.ll.permission_down.data.TimeDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class AllowPermissionUseCaseTest {
    /**
     * Set in setUp before every test.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** Waits for the preview, checks its text and answers it. */
    private fun answerPreview(permission: String, confirm: Boolean) {
        // The preview is shown asynchronously, so the test polls for it. The !! on the case fails
        // if the permission has no preview content.
        waitFor("preview") { shownDialog() is PermissionPreviewDialog }
        val dialog = shownDialog()!!
        assertEquals(PermissionCase.getPreviewDialogContent(permission)!!.description,
            dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        dialog.findViewById<TextView>(if (confirm) R.id.tvConfirm else R.id.tvCancel).performClick()
    }

    @Test
    fun grantedRunsAllowAtOnceWithoutDialog() {
        // With the permission already held, allow runs synchronously, so it is checked at once
        // with no waiting.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        var allowed = false
        AllowPermissionUseCase.useCamera(activity) { allowed = true }
        assertTrue(allowed)
        assertNull(shownDialog())
    }

    @Test
    fun previewThenSystemRequestThenAllow() {
        var allowed = 0
        // Counted rather than flagged, so the test can prove allow runs exactly once.
        AllowPermissionUseCase.useCamera(activity, "camera") { allowed++ }
        answerPreview(Manifest.permission.CAMERA, confirm = true)
        answerPermissionRequest(activity, grant = true)
        assertEquals(1, allowed)
    }

    @Test
    fun cancelStoresTimeAndShowsToastThenSettingsDialogWithinCooldown() {
        var allowed = false
        AllowPermissionUseCase.useCamera(activity, "cancel", "请开启相机") { allowed = true }
        answerPreview(Manifest.permission.CAMERA, confirm = false)
        assertEquals("请开启相机", toastText())
        // The time is written asynchronously, so the test polls until a positive value is stored
        // under "cancel".
        waitFor("stored time") { runBlocking { TimeDataSource.getTimeStream(activity, "cancel") } > 0 }
        // A cancel at the preview never reaches the system request.
        assertNull(shadowOf(activity).lastRequestedPermission)

        // Same key within the cooldown: the settings dialog appears instead of the preview, still
        // with the camera description, and allow is not called.
        AllowPermissionUseCase.useCamera(activity, "cancel", "请开启相机") { allowed = true }
        waitFor("settings dialog") { shownDialog() is PermissionAfterDialog }
        assertEquals(PermissionCase.getPreviewDialogContent(Manifest.permission.CAMERA)!!.description,
            shownDialog()!!.findViewById<TextView>(R.id.tvContent).text.toString())
        assertTrue(!allowed)
    }

    @Test
    fun systemDenialStoresTimeAndShowsToast() {
        var allowed = false
        // Location is described by ACCESS_FINE_LOCATION's case, which answerPreview checks.
        AllowPermissionUseCase.useLocation(activity, "deny", "请开启定位") { allowed = true }
        answerPreview(Manifest.permission.ACCESS_FINE_LOCATION, confirm = true)
        answerPermissionRequest(activity, grant = false)
        assertEquals("请开启定位", toastText())
        waitFor("stored time") { runBlocking { TimeDataSource.getTimeStream(activity, "deny") } > 0 }
        assertTrue(!allowed)
    }

    @Test
    fun chainCallsAllowOnceAfterTheLastAndNeverAfterADenial() {
        var allowed = 0
        val chain = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Camera is granted and audio is denied, so allow must not run even though the first step
        // succeeded.
        AllowPermissionUseCase.requestWithPreviewDialogMulti(activity, chain, "chain") { allowed++ }
        answerPreview(Manifest.permission.CAMERA, confirm = true)
        answerPermissionRequest(activity, grant = true)
        answerPreview(Manifest.permission.RECORD_AUDIO, confirm = true)
        answerPermissionRequest(activity, grant = false)
        assertEquals(0, allowed)

        // A new key, and camera was granted in the first run, so the chain skips camera and opens
        // with the audio preview.
        AllowPermissionUseCase.requestWithPreviewDialogMulti(activity, chain, "chain-again") { allowed++ }
        answerPreview(Manifest.permission.RECORD_AUDIO, confirm = true)
        // Allow waits for the last permission's grant, not just the preview's confirm.
        assertEquals(0, allowed)
        answerPermissionRequest(activity, grant = true)
        assertEquals(1, allowed)
    }

    @Test
    fun permissionWithoutCaseSkipsPreview() {
        var allowed = false
        // SEND_SMS has no PermissionCase, so the system request comes with no preview.
        AllowPermissionUseCase.requestWithPreviewDialog(activity, Manifest.permission.SEND_SMS, "sms", allow = { allowed = true })
        waitFor("system request") { shadowOf(activity).lastRequestedPermission != null }
        // The check also passes when no dialog is shown at all.
        assertTrue(shownDialog() !is PermissionPreviewDialog)
        answerPermissionRequest(activity, grant = true)
        assertTrue(allowed)
    }

    @Test
    fun galleryWithinTheCooldownShowsTheSettingsDialogWithTheDescription() {
        // Cancelling the preview stores a time under "gallery-denied", which the second call then
        // finds within the cooldown.
        AllowPermissionUseCase.useGallery(activity, "gallery-denied") { }
        answerPreview(Manifest.permission.READ_MEDIA_IMAGES, confirm = false)
        waitFor("stored time") { runBlocking { TimeDataSource.getTimeStream(activity, "gallery-denied") } > 0 }
        AllowPermissionUseCase.useGallery(activity, "gallery-denied") { }
        waitFor("settings dialog") { shownDialog() is PermissionAfterDialog }
        assertEquals(PermissionCase.getPreviewDialogContent(Manifest.permission.READ_MEDIA_IMAGES)!!.description,
            shownDialog()!!.findViewById<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun galleryAsksForImagesAndVideos() {
        var allowed = false
        AllowPermissionUseCase.useGallery(activity, "gallery") { allowed = true }
        answerPreview(Manifest.permission.READ_MEDIA_IMAGES, confirm = true)
        waitFor("system request") { shadowOf(activity).lastRequestedPermission != null }
        // Images and videos go in one system request, in this order.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answerPermissionRequest(activity, grant = true)
        assertTrue(allowed)
    }

    @Test
    fun allFilesAccessGoesThroughTheSettingsScreen() {
        ShadowEnvironment.addExternalDir("sdcard")
        val appOps = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        // Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid and package: MODE_ERRORED
        // leaves it ungranted, and MODE_ALLOWED grants it.
        fun allFiles(mode: Int) = appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), activity.packageName, mode)
        allFiles(AppOpsManager.MODE_ERRORED)
        var allowed = false
        // Both the reason dialog and the in-progress dialog are expected to be showing together.
        AllowPermissionUseCase.invoke(activity, "files") { allowed = true }
        waitFor("reason dialog") { shownDialog() is ManageExternalPreviewDialog }
        assertTrue(ShadowDialog.getShownDialogs().any { it is PermissionIngDialog && it.isShowing })
        shownDialog()!!.findViewById<TextView>(R.id.tvConfirm).performClick()
        // Confirming launches the all-files settings screen for a result.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        // The op is switched before the result comes back, as when a user grants access on the
        // settings screen.
        allFiles(AppOpsManager.MODE_ALLOWED)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        waitFor("allow") { allowed }
        // Once allow runs, no in-progress dialog is still showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it is PermissionIngDialog && it.isShowing })
    }
}
