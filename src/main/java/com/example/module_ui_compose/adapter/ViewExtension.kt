/*
 * Toggles a view between visible and gone; when gone, it takes no space.
 */
package com.example.module_ui_compose.adapter

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
