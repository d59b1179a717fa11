/*
 * Shows template categories the same way as the first category screen, but with its own layout,
 * and it opens on the second tab. initData sends the request, and initView observes the category
 * list and the error code. Each non-null list hides the tip view and builds a fresh scrollable tab
 * navigator and pager adapter, keeping every page alive off screen. An error code of 0 reveals the
 * error container, and the error view's action sends the request again.
 */
package com.example.module_hzd_host.muban

import android.view.View
import com.aijianji.lib_photoedit.utils.getDp
import com.aijianji.moduleimageeditor.utils.gone
import com.aijianji.moduleimageeditor.utils.visible
import com.example.module_hzd_host.databinding.ModuleHomeTemplateCategoryLayout2Binding
import com.example.module_hzd_host.muban.model.TemplateEditModel
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateCategoryTabAdapter
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateFragmentAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TemplateCategoryFragment2 : BaseViewModelFragment2<TemplateEditModel, ModuleHomeTemplateCategoryLayout2Binding>() {
    override fun createViewModel(): TemplateEditModel {
        return TemplateEditModel()
    }

    override fun createViewBinding(): ModuleHomeTemplateCategoryLayout2Binding {
        return ModuleHomeTemplateCategoryLayout2Binding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        // Runs on every non-null list, so after a retry the pager jumps back to the second tab.
        model.templateCategoryData.observe(this) { list ->
            list ?: return@observe
            binding.errorTipsView.gone()
            val commonNavigator = CommonNavigator(context)
            commonNavigator.adapter = TemplateCategoryTabAdapter(list, binding.viewPager, binding.magicIndicator)
            commonNavigator.isAdjustMode = false
            commonNavigator.leftPadding = getDp(15).toInt()
            commonNavigator.rightPadding = getDp(15).toInt()
            binding.magicIndicator.navigator = commonNavigator
            binding.viewPager.adapter = TemplateFragmentAdapter(true, list, childFragmentManager)
            binding.viewPager.offscreenPageLimit = list.size
            // Starts on the second category. With a one-item list, ViewPager clamps index 1 to the
            // only page, 0.
            binding.viewPager.currentItem = 1
        }
        model.loadRequestError.observe(this) {
            it ?: return@observe
            // Only code 0 reacts, and null is skipped first; other codes leave the screen as it
            // is.
            if (it == 0) {
                binding.errorTipsContainerView.visible()
            }
        }
        binding.errorTipsView.setActionListener {
            // Same request as initData, tied to the view lifecycle owner.
            model.getTemplateCategoryData(viewLifecycleOwner)
        }
    }

    override fun initData() {
        model.getTemplateCategoryData(viewLifecycleOwner)
    }
}
