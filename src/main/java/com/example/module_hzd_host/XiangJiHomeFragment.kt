/*
 * Turns taps on the tools home into work. Tapping an entry writes its number into the view model's
 * current type. The observer below runs types 1 to 5 as action objects built on this fragment and
 * types 6 to 8 as screens to open. Any other value is ignored.
 */
package com.example.module_hzd_host

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.dev.module_old_photo.activity.HpLaoZhaoPianMainActivity
import com.example.module_hzd_host.activity.MuBanMoreActivity
import com.example.module_hzd_host.databinding.FragmentXiangjiHomeBinding
import com.example.module_hzd_host.zhishi.MoreZhiShiActivity
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

/** The tools home: each entry sets the view model's current type, which runs that entry's action. */
class XiangJiHomeFragment : BaseMvvmFragment<FragmentXiangjiHomeBinding, BaseViewModel>() {
    override fun initLayout(): Int = R.layout.fragment_xiangji_home

    /**
     * This must equal the id that FragmentXiangjiHomeBindingImpl.setVariable accepts. With any
     * other id, setVariable returns false and data stays null, so taps are dropped.
     */
    override fun initBR(): Int = BR.data

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed and
        // a recreated view registers again.
        viewModel.currentType.observe(viewLifecycleOwner) { type ->
            when (type) {
                1 -> XiangJiHomeCameraAction(this)()
                2 -> XiangJiHomeCutoutAction(this)()
                3 -> XiangJiHomeMosaicAction4(this)()
                4 -> XiangJiHomeMosaicAction5(this)()
                5 -> XiangJiHomeSelectPhotoAction(this)()
                6 -> navigateTo(MoreZhiShiActivity::class.java)
                7 -> navigateTo(MuBanMoreActivity::class.java)
                8 -> navigateTo(HpLaoZhaoPianMainActivity::class.java)
            }
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    fun hostActivity(): Activity = requireActivity()
}
