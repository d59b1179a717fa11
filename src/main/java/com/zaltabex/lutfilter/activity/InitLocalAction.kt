/*
 * Wraps initLocal in a lambda so it can be passed on as a callback.
 */
package com.zaltabex.lutfilter.activity

internal fun LutCameraFilterActivity.initLocalAction(): () -> Unit = {
    initLocal()
}
