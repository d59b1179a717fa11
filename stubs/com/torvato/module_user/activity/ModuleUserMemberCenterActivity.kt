/*
 * Stand-in for the user module's screen behind /user/route/ModuleUserMemberCenterActivity: the
 * billing service is not rebuilt here, so it only says so.
 */
package com.torvato.module_user.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ModuleUserMemberCenterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "会员中心"
        setContentView(TextView(this).apply { text = "开通会员后即可使用全部功能（结算服务不在此处，始终为未开通）" })
    }
}
