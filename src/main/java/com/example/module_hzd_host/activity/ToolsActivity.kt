/*
 * Shows the tools home fragment directly in the activity's content area.
 */
package com.example.module_hzd_host.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.module_hzd_host.XiangJiHomeFragment

/** The tools screen (/route/common/ToolsActivity): shows the tools home. */
class ToolsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, XiangJiHomeFragment()).commit()
        }
    }
}
