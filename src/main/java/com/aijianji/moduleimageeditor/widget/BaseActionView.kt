/*
 * A dark vertical panel base. Subclasses build buttons with button() and wire them to confirm() or
 * close(), which relay to one registered callback. With no callback set, both do nothing. Every
 * callback method defaults to an empty body, so a listener overrides only the ones it needs.
 */
package com.aijianji.moduleimageeditor.widget

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView

/** An editing panel with a close and a confirm button; the callback hears both. */
abstract class BaseActionView(context: Context) : LinearLayout(context) {
    /** Confirm calls onConfirm and onDone, close calls onClose and onCancel. */
    interface ActionCallBack {
        fun onConfirm() {}
        fun onDone() {}
        fun onClose() {}
        fun onCancel() {}
    }

    private var actionCallBack: ActionCallBack? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.parseColor("#222222"))
    }

    fun setActionCallBack(callBack: ActionCallBack) {
        actionCallBack = callBack
    }

    protected fun button(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        setTextColor(Color.WHITE)
        // Padding is in raw pixels, not dp.
        setPadding(32, 24, 32, 24)
        setOnClickListener { onClick() }
    }

    protected fun confirm() {
        actionCallBack?.onConfirm()
        actionCallBack?.onDone()
    }

    protected fun close() {
        actionCallBack?.onClose()
        actionCallBack?.onCancel()
    }
}
