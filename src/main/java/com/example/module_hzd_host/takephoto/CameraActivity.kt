/*
 * An Activity that adds nothing beyond the base class hooks. It supplies a plain BaseViewModel2
 * and inflates ActivityCameraBinding from its own layoutInflater.
 */
package com.example.module_hzd_host.takephoto

import com.example.module_hzd_host.databinding.ActivityCameraBinding
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.dorvevo.common.mvvm.viewModel.BaseViewModelActivity2
import com.dorvevo.common.utils.MyStatusBarUtils

class CameraActivity : BaseViewModelActivity2<BaseViewModel2,ActivityCameraBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityCameraBinding {
        return ActivityCameraBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Passes white (#ffffff) to the status bar helper when the base class runs initView.
        MyStatusBarUtils.setStatusBar(this, "#ffffff")
    }
}
