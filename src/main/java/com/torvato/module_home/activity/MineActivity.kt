/*
 * Hosts MineFragment full screen in the activity's content container.
 */
package com.torvato.module_home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torvato.module_home.fragment.setting.MineFragment

/** The /route/common/MineActivity destination: the Mine screen. */
class MineActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing again would build a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, MineFragment()).commit()
        }
    }
}
