/*
 * Shows one tappable line that opens the system app-details settings page for this package, where
 * its permissions are changed.
 */
package com.torvato.module_setting.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Privacy settings: opens the system screen where the app's permissions are granted or revoked. */
class ModuleSettingPrivacyManageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitledContent("隐私设置", TextView(this).apply {
            text = "系统权限管理"
            setPadding(40, 40, 40, 40)
            setOnClickListener {
                // The data uri package:<this package name> points the settings page at this app
                // instead of the app list.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null)))
            }
        })
    }
}
