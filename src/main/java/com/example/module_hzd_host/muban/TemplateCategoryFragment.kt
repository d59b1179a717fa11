/*
 * Asks the view model for template categories and shows them as a tab strip linked to a pager with
 * one page per category. initData sends the first request. initView registers two observers, one
 * for the category list and one for the error code, and makes the error view's action send the
 * request again. When a non-null list arrives, the tip view is hidden and a new navigator and a
 * new pager adapter are built from that list. An error code of 0 shows the error container
 * instead.
 */
package com.example.module_hzd_host.muban

import android.view.View
import com.aijianji.lib_photoedit.utils.getDp
import com.aijianji.moduleimageeditor.utils.gone
import com.aijianji.moduleimageeditor.utils.visible
import com.example.module_hzd_host.databinding.ModuleHomeTemplateCategoryLayoutBinding
import com.example.module_hzd_host.muban.model.TemplateEditModel
import com.dorvevo.common.mvvm.viewModel.BaseViewModelFragment2
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateCategoryTabAdapter
import com.sy.module_onekey_puzzle_hmy.adapter.TemplateFragmentAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TemplateCategoryFragment : BaseViewModelFragment2<TemplateEditModel, ModuleHomeTemplateCategoryLayoutBinding>() {
    override fun createViewModel(): TemplateEditModel {
        return TemplateEditModel()
    }

    override fun createViewBinding(): ModuleHomeTemplateCategoryLayoutBinding {
        return ModuleHomeTemplateCategoryLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        // Each non-null emission rebuilds the tabs and pages from scratch, so a list that arrives
        // after a retry replaces the earlier adapters.
        model.templateCategoryData.observe(this) { list ->
            list ?: return@observe
            binding.errorTipsView.gone()
            val commonNavigator = CommonNavigator(context)
            commonNavigator.adapter = TemplateCategoryTabAdapter(list, binding.viewPager, binding.magicIndicator)
            // Tabs keep their own widths and scroll sideways instead of being stretched to fill
            // the strip.
            commonNavigator.isAdjustMode = false
            commonNavigator.leftPadding = getDp(15).toInt()
            commonNavigator.rightPadding = getDp(15).toInt()
            binding.magicIndicator.navigator = commonNavigator
            binding.viewPager.adapter = TemplateFragmentAdapter(true, list, childFragmentManager)
            // Keeps all pages alive: with 5 categories, up to 5 pages on each side of the current
            // one stay created.
            binding.viewPager.offscreenPageLimit = list.size
        }
        model.loadRequestError.observe(this) {
            it ?: return@observe
            // Only code 0 shows the error container. Null returns early, and any other code leaves
            // the view unchanged.
            if (it == 0) {
                binding.errorTipsContainerView.visible()
            }
        }
        binding.errorTipsView.setActionListener {
            // The retry uses the same request as initData, bound to the view's lifecycle.
            model.getTemplateCategoryData(viewLifecycleOwner)
        }
    }

    override fun initData() {
        model.getTemplateCategoryData(viewLifecycleOwner)
    }
}
