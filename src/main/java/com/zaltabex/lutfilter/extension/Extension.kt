/*
 * View helpers for visibility and for running code after layout, a copy from a content uri into a
 * file, and the app-wide list of built-in filters.
 */
package com.zaltabex.lutfilter.extension

import android.content.Context
import android.net.Uri
import android.view.View
import com.zaltabex.lutfilter.gpui.GPUImageFilterTools
import java.io.File

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Runs action once the view has been laid out: at once when it already is. */
fun View.doOnLaidOut(action: () -> Unit) {
    // A view that was laid out before but has another layout pending waits for that pass instead
    // of running the action now.
    if (isLaidOut && !isLayoutRequested) {
        action()
    } else {
        doOnNextLayout(action)
    }
}

/** Lays the view out again and runs action after that layout. */
fun View.doReOnLaidOut(action: () -> Unit) {
    // The listener is registered before requestLayout, so the pass that the request brings about
    // is the one that fires it.
    doOnNextLayout(action)
    requestLayout()
}

private fun View.doOnNextLayout(action: () -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // The listener removes itself before acting, so the action runs once and later layout
            // passes do not repeat it.
            v.removeOnLayoutChangeListener(this)
            action()
        }
    })
}

/** Copies the content at uri into file. */
fun copyFileToCacheDir(context: Context, file: File, uri: Uri) {
    // When the resolver gives no stream, the safe call skips the copy and file is left untouched.
    // Otherwise both streams are closed after the copy.
    context.contentResolver.openInputStream(uri)?.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
}

/** The camera's built-in filters; the first is the one shown while a LUT loads. */
val globalFilterList = GPUImageFilterTools.FilterList().apply {
    addFilter("原图", GPUImageFilterTools.FilterType.NORMAL)
}
