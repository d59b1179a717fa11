/*
 * Shared helpers for Robolectric tests. They step the paused main looper while real background
 * threads work, and they read the toasts and dialogs that the shadows recorded. They also reset
 * static state that outlives a test in the same JVM, and replay the system permission request's
 * answer. Two of the helpers write static fields by reflection, so they depend on the field names
 * mContext and sCache.
 */
package apptest

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until cond holds, letting background work (IO, servers) finish meanwhile. */
fun waitFor(what: String, timeoutMs: Long = 5000, cond: () -> Boolean) {
    // The deadline is in wall time, not looper time. Each round idles the looper, so callbacks
    // posted by background work run before cond is checked again. A cond that never holds ends in
    // an AssertionError naming what.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The text of the latest toast: a plain one, or blankj's ToastUtils, which shows it in a view of its own. */
fun toastText(): String? {
    // Idling first lets a toast that another thread posted reach the main thread before it is
    // read.
    shadowOf(Looper.getMainLooper()).idle()
    return ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** The dialog on screen, if any. */
fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/**
 * ARouter starts once per JVM and keeps the Application of the test that started it; navigation()
 * with no context starts activities from there. Points it at this test's Application.
 */
fun routeFromThisApp() {
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
}

/** FileProvider keeps the app folders of the first test that used it; each test has folders of its own. */
fun forgetFileProviderRoots() {
    // Replacing the cache with an empty map makes the next lookup build the provider's roots again
    // from the current Application.
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<Any, Any>())
}

/**
 * Answers the activity's next system permission request as Android does: the request is an activity
 * started for a result, and its answer comes back through the activity's result path.
 */
fun answerPermissionRequest(activity: Activity, grant: Boolean) {
    var request: Intent? = null
    waitFor("system request") {
        // The shadow hands out each started-for-result intent once, so an intent of another action
        // is used up and the wait keeps looking for the permission request.
        request = shadowOf(activity).nextStartedActivityForResult?.intent
            ?.takeIf { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        request != null
    }
    val names = request!!.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    // Granting in the shadow application first means a later permission check agrees with the
    // result delivered below.
    if (grant) shadowOf(activity.application).grantPermissions(*names)
    // One result per requested name, all the same: the answer grants everything or denies
    // everything, never a mix.
    val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
    // Idling delivers the result to the activity's callback before the caller goes on.
    shadowOf(Looper.getMainLooper()).idle()
}
