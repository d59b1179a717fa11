/*
 * Stand-in for the user module's screen behind /user/route/ModuleUserInfoActivity: the
 * sign-in service is not rebuilt here, so it only says so.
 */
package com.torvato.module_user.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ModuleUserInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "个人信息"
        setContentView(TextView(this).apply { text = "未登录" })
    }
}
