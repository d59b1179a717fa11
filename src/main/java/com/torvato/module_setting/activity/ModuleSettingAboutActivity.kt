/*
 * Shows the app name and the installed version name, centred, under the title bar that
 * setTitledContent builds.
 */
package com.torvato.module_setting.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torvato.lib_base.constant.AppConfig

/** About: the app's name and version. */
class ModuleSettingAboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // versionName may be null, and the text then reads "null".
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        setTitledContent("关于我们", TextView(this).apply {
            text = "${AppConfig.APP_NAME}\n版本 $version"
            gravity = Gravity.CENTER
            setPadding(40, 80, 40, 40)
        })
    }
}
