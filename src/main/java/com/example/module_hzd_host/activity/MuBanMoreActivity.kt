/*
 * Hosts the template category screen inside this activity's container, under a translucent status
 * bar, with a back icon that closes the activity. Its layout id, view setup and binding variable
 * id reach the base activity through the three overrides.
 */
package com.example.module_hzd_host.activity

import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityMubanMoreBinding
import com.example.module_hzd_host.muban.TemplateCategoryFragment
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.viewModel.BaseViewModel

class MuBanMoreActivity : BaseMvvmActivity<ActivityMubanMoreBinding, BaseViewModel>() {


    override fun initLayout(): Int {
        // The ivBack and flContainer views used in initView come from this layout.
        return R.layout.activity_muban_more
    }

    override fun initView() {
        // Runs before the click listener and the fragment are set up, so the status bar is already
        // adjusted when the content appears.
        BaseUtils.setStatusBarLucency(this)
        binding.ivBack.setOnClickListener { finish() }
        // The category screen fills flContainer, once: a re-created activity gets it back restored.
        // Back only finishes this activity.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.flContainer, TemplateCategoryFragment()).commit()
        }
    }

    override fun initBR(): Int {
        return 0
    }

}
