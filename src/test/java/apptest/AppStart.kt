/*
 * Drives a whole app start inside Robolectric. The launch intent comes from the package manager,
 * so whichever activity the manifest marks as launcher is the one that gets built. The cameras are
 * registered first through installCameras. The paused main looper is then stepped in short rounds
 * while real background threads finish, and only after that is the decor view drawn.
 */
package apptest

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import standin.StandInServer

/**
 * The app's start on Robolectric, the README's run command (not a test): the stand-in server, then
 * the manifest's Application and the launcher activity that the manifest names, through its
 * lifecycle as a launcher starts it; the screen is drawn into target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        StandInServer.start()
        // The cameras are installed before the activity exists, so a camera opened during its
        // creation or resume finds them.
        installCameras()
        val app = RuntimeEnvironment.getApplication()
        // The !! stops the run at once if the package declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup takes the activity through create, start, postCreate, resume and visible, in that
        // order.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get()
        // The start's background work (the material server, the LUT download, the pictures) ends meanwhile.
        repeat(30) {
            // Each round advances the looper's clock by 100 ms and then sleeps 50 ms of real time.
            // The 30 rounds give 3 s of posted work and about 1.5 s for other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val screen = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, so the view must have been laid out by
        // now: a width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/app-start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${activity.javaClass.simpleName}: ${png.absolutePath}")
    }
}

/** The device's cameras: Robolectric's shadow camera, a back one and a front one. */
fun installCameras() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
    listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)
        .forEach { (id, facing) ->
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
            // Ids "0" and "1" are the strings that the camera manager lists. Both cameras report a
            // sensor orientation of 90 degrees.
            shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            shadowOf(manager).addCamera(id, characteristics)
        }
}
