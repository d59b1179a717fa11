package com.torvato.module_setting.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.hjq.toast.Toaster

/** Feedback: a text box and a submit button that thanks the user and closes the screen. */
class ModuleSettingOpinionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this).apply {
            hint = "请输入您的意见或建议"
            minLines = 5
            gravity = Gravity.TOP
        }
        val submit = Button(this).apply { text = "提交" }
        submit.setOnClickListener {
            if (input.text.isBlank()) {
                Toaster.show("请输入反馈内容")
            } else {
                Toaster.show("感谢您的反馈")
                finish()
            }
        }
        setTitledContent("意见反馈", LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(submit)
        })
    }
}
