package com.zaltabex.lib_pictureselect

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoSelectorBuilderTest {
    @Test
    fun pickingOnePhotoHandsBackAReadableCopy() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = File(activity.filesDir, "picked.png")
        picked.outputStream().use {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        var result: List<SelectMediaEntity>? = null
        PhotoSelectorBuilder.builder(activity).mode(PhotoConfig.Mode.PHOTO).maxCount(1).minCount(1)
            .listener { result = it }

        val selector = Robolectric.buildActivity(PhotoSelectActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        val pick = shadowOf(selector).nextStartedActivityForResult
        assertEquals("image/*", pick.intent.type)
        shadowOf(selector).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        assertEquals(1, result!!.size)
        val bitmap = BitmapFactory.decodeFile(result!![0].path)
        assertEquals(8, bitmap.width)
        assertEquals(Color.RED, bitmap.getPixel(3, 3))
        assertEquals(Uri.fromFile(picked), result!![0].uri)
    }
}
