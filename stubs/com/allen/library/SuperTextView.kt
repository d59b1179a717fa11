/*
 * Replacement for SuperTextView (com.allen.library), which no registry here serves: a row with a
 * left text (with an optional icon) and a right icon; only the members the app calls.
 */
package com.allen.library

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * attrs goes only to LinearLayout here, while the library also reads its own attributes, such as
 * the left text.
 */
class SuperTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val leftView = TextView(context)
    private val rightView = ImageView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(leftView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView)
    }

    fun setLeftIcon(resId: Int) = apply { leftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0) }

    fun setLeftString(text: CharSequence?) = apply { leftView.text = text }

    fun setLeftTextColor(color: Int) = apply { leftView.setTextColor(color) }

    fun setRightIcon(resId: Int) = apply { rightView.setImageResource(resId) }
}
