/*
 * Stand-in for the user module's screen behind /user/route/ModuleUserLoginActivity: the
 * sign-in service is not rebuilt here, so it only says so.
 */
package com.torvato.module_user.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ModuleUserLoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "登录"
        setContentView(TextView(this).apply { text = "登录服务不在此处，无法登录" })
    }
}
