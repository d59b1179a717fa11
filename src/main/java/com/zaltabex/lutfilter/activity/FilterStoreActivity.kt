package com.zaltabex.lutfilter.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvato.lib_ad.AdUtils
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.api.CategoryInfo
import com.zaltabex.lutfilter.api.FilterInfo
import com.zaltabex.lutfilter.api.RequestModel
import com.zaltabex.lutfilter.databinding.ItemSkinLayoutBinding
import com.zaltabex.lutfilter.databinding.ModuleFilterStoreAcitivityLayoutBinding
import com.zaltabex.lutfilter.eitity.SkinEntity

/**
 * 滤镜商店：素材分类和分类下的滤镜，以及相机皮肤。选中的滤镜（"filter_item"）或皮肤（"skin"）交回给打开者。
 */
class FilterStoreActivity : BaseActivity() {
    private lateinit var binding: ModuleFilterStoreAcitivityLayoutBinding
    private val categoryAdapter = CategoryAdapter()
    private val filterAdapter = FilterAdapter()
    private val skinAdapter = SkinAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModuleFilterStoreAcitivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        AdUtils.getInstance().loadBannerAd(this, binding.adFrameLayout)
        binding.rvCategory.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener { _, _, position -> selectCategory(position) }
        filterAdapter.setOnItemClickListener { _, _, position ->
            setResult(RESULT_OK, Intent().putExtra("filter_item", filterAdapter.getItem(position)))
            finish()
        }
        val skinClick = SkinItemClickHandler(this)
        skinAdapter.setOnItemClickListener { _, view, position -> skinClick(view, skinAdapter.getItem(position), position) }
        skinAdapter.setList(SkinEntity.generateData())
        binding.tvSkin.setOnClickListener { selectCategory(-1) }
        RequestModel.queryMaterialList(object : BaseCallBackListener<List<CategoryInfo>> {
            override fun onSuccess(data: List<CategoryInfo>) {
                categoryAdapter.setList(data)
                // The first category shows unless the skins were opened meanwhile.
                if (data.isNotEmpty() && categoryAdapter.selected != -1) selectCategory(0)
            }

            override fun onFailed(error: String?) {
                ToastUtils.showShort("滤镜加载失败")
            }

            override fun onHandlerStart() {}
        })
    }

    /** Shows the filters of the category at position, or the skins for -1. */
    private fun selectCategory(position: Int) {
        categoryAdapter.selected = position
        categoryAdapter.notifyDataSetChanged()
        binding.tvSkin.setTextColor(if (position == -1) SELECTED else Color.GRAY)
        // A grid of its own for each list: an adapter's span sizes stay with the grid it was shown in.
        binding.rvCcd.layoutManager = GridLayoutManager(this, 3)
        if (position == -1) {
            binding.rvCcd.adapter = skinAdapter
            return
        }
        binding.rvCcd.adapter = filterAdapter
        filterAdapter.setList(emptyList())
        val category = categoryAdapter.getItem(position)
        RequestModel.queryMaterialList(category.id, object : BaseCallBackListener<List<FilterInfo>> {
            override fun onSuccess(data: List<FilterInfo>) {
                if (categoryAdapter.selected == position) filterAdapter.setList(data)
            }

            override fun onFailed(error: String?) {
                ToastUtils.showShort("滤镜加载失败")
            }

            override fun onHandlerStart() {}
        })
    }

    private class CategoryAdapter : BaseQuickAdapter<CategoryInfo, BaseViewHolder>(R.layout.module_filter_store_category_layout) {
        var selected = 0

        override fun convert(holder: BaseViewHolder, item: CategoryInfo) {
            val isSelected = getItemPosition(item) == selected
            holder.setText(R.id.tvCategoryName, item.name)
                .setTextColor(R.id.tvCategoryName, if (isSelected) SELECTED else Color.GRAY)
                .setVisible(R.id.underLine, isSelected)
        }
    }

    private class FilterAdapter : BaseQuickAdapter<FilterInfo, BaseViewHolder>(R.layout.module_filter_store_filter_item_layout) {
        override fun convert(holder: BaseViewHolder, item: FilterInfo) {
            holder.setText(R.id.tvFilterName, item.name)
            Glide.with(context).load(item.preview).into(holder.getView(R.id.ivFilter))
        }
    }

    private class SkinAdapter : BaseQuickAdapter<SkinEntity, BaseViewHolder>(R.layout.item_skin_layout) {
        override fun convert(holder: BaseViewHolder, item: SkinEntity) {
            val skin = ItemSkinLayoutBinding.bind(holder.itemView)
            skin.ivSkin.setImageResource(item.previewId)
            skin.tvSkinName.text = item.materialName
        }
    }

    companion object {
        private val SELECTED = Color.parseColor("#FF8A00")
    }
}
