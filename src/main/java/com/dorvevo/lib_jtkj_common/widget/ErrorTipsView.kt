/*
 * Inflates its layout into itself and fills the picture, texts and button from XML attributes.
 * Button taps go to whatever listener is set at the moment of the tap, so the listener can be set
 * or replaced at any time after construction. Taps before one is set do nothing.
 */
package com.dorvevo.lib_jtkj_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvevo.lib_jtkj_common.R

/** A tip for an empty or failed page: picture, title, text and an action button (retry). */
class ErrorTipsView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var actionListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        View.inflate(context, R.layout.module_template_no_content_tip_view_layout, this)
        // Every read from this array must come before the recycle call below.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ErrorTipsView)
        findViewById<ImageView>(R.id.noDataImg).apply {
            setImageResource(a.getResourceId(R.styleable.ErrorTipsView_et_tips_img_src, R.mipmap.module_template_bg_networkerror_01))
            // The image and button stay visible unless their attribute is set false. A missing
            // title or description attribute gives null, which leaves that text empty.
            visibility = if (a.getBoolean(R.styleable.ErrorTipsView_et_show_img, true)) VISIBLE else GONE
        }
        findViewById<TextView>(R.id.tvTipsTitle).text = a.getString(R.styleable.ErrorTipsView_et_tips_title)
        findViewById<TextView>(R.id.tvTipsContent).text = a.getString(R.styleable.ErrorTipsView_et_tips_desc)
        findViewById<TextView>(R.id.btnAction).apply {
            text = a.getString(R.styleable.ErrorTipsView_et_tips_btn_name)
            visibility = if (a.getBoolean(R.styleable.ErrorTipsView_et_show_button, true)) VISIBLE else GONE
            // The listener is read when the tap happens, not captured here.
            setOnClickListener { actionListener?.invoke() }
        }
        a.recycle()
    }

    fun setActionListener(listener: () -> Unit) {
        actionListener = listener
    }
}
