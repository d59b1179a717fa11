/*
 * Builds its form in code and posts the text, as the form field content, to FEEDBACK_URL with one
 * shared OkHttpClient. The call runs on the IO dispatcher inside lifecycleScope, so it is
 * cancelled if the screen is destroyed, and the result is handled back on the main thread.
 */
package com.torvato.module_setting.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.torvato.lib_base.constant.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Feedback: a text box and a submit button that sends the text to the app's server, then thanks the
 * user and closes the screen once the server has taken it.
 */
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
            // Blank means empty or whitespace only; nothing is sent then.
            if (input.text.isBlank()) {
                Toaster.show("请输入反馈内容")
            } else {
                // Every tap that passes the check launches its own request.
                lifecycleScope.launch {
                    val sent = withContext(Dispatchers.IO) {
                        // Any exception, such as no network or an unreachable server, becomes
                        // false, as does a response outside the 2xx range.
                        runCatching {
                            client.newCall(Request.Builder().url(AppConfig.FEEDBACK_URL)
                                .post(FormBody.Builder().add("content", input.text.toString()).build())
                                .build()).execute().use { it.isSuccessful }
                        }.getOrDefault(false)
                    }
                    if (sent) {
                        Toaster.show("感谢您的反馈")
                        finish()
                    } else {
                        Toaster.show("反馈提交失败，请稍后重试")
                    }
                }
            }
        }
        setTitledContent("意见反馈", LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(submit)
        })
    }

    private companion object {
        /**
         * One client for all instances of this screen, so OkHttp's connection pool and threads are
         * reused.
         */
        val client = OkHttpClient()
    }
}
