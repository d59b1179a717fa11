/*
 * Builds the settings screens' layout: a vertical LinearLayout with a title text above the given
 * content, replacing the activity's whole content view.
 */
package com.torvato.module_setting.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows content under a title bar that reads title. */
internal fun AppCompatActivity.setTitledContent(title: String?, content: View) {
    // Also sets the activity title, which an action bar shows if there is one.
    this.title = title
    setContentView(LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply {
            text = title
            textSize = 18f
            setPadding(40, 40, 40, 40)
        })
        addView(content)
    })
}
