/*
 * Robolectric tests check two helpers on plain activities: shareToWeChat only shows a toast when
 * WeChat isn't installed, and FilterUseUtils' album import copies the picked image into a file and
 * passes that file's path to action.
 */
package com.zaltabex.lutfilter.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apptest.forgetFileProviderRoots
import apptest.shownDialog
import apptest.toastText
import apptest.waitFor
import com.dorvevo.lib_jtkj_common.R
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareAndImportTest {
    @Test
    fun shareToWeChatWithoutWeChatAsksToInstallIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ExportModuleUtils.instance.shareToWeChat(activity, null, "")
        assertEquals("请先安装微信", toastText())
    }

    @Test
    fun albumImportHandsActionTheCacheFileHoldingThePickedImage() {
        val controller = Robolectric.buildActivity(BaseActivity::class.java).create()
        val activity = controller.get()
        forgetFileProviderRoots()
        val utils = FilterUseUtils(activity)
        controller.start().resume()
        var path: String? = null
        utils.action = { path = it }
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        utils.showPickPicDialog()
        // In this dialog, the view with id tvCancel is the one that goes on to the album.
        shownDialog()!!.findViewById<TextView>(R.id.tvCancel).performClick()
        waitFor("album") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Four arbitrary bytes, not an image, so the check is of a byte-for-byte copy with no
        // decoding.
        val picked = File(activity.filesDir, "picked.png").apply { writeBytes(byteArrayOf(9, 8, 7, 6)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // action sets path only after the result is received, and the file it names holds the same
        // bytes.
        assertArrayEquals(picked.readBytes(), File(path!!).readBytes())
    }
}
