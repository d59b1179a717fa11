/*
 * Builds the MagicIndicator tabs for the template categories and keeps them in step with a
 * ViewPager. Tapping a tab sets the page, and any page change, swiped or tapped, marks its tab.
 */
package com.sy.module_onekey_puzzle_hmy.adapter

import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import com.example.module_hzd_host.muban.model.TemplateCategory
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** One tab per category: a tap shows its page, and the shown page's tab is marked. */
class TemplateCategoryTabAdapter(
    private val list: List<TemplateCategory>,
    private val viewPager: ViewPager,
    magicIndicator: MagicIndicator
) : CommonNavigatorAdapter() {
    init {
        // Only the selected position reaches the indicator, not the scroll offsets while a page is
        // dragged.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = magicIndicator.onPageSelected(position)
        })
    }

    /**
     * Tabs line up with pages only while this list is the one the pager's adapter shows.
     */
    override fun getCount() = list.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
        SimplePagerTitleView(context).apply {
            text = list[index].name
            normalColor = Color.parseColor("#666666")
            selectedColor = Color.parseColor("#D86BFF")
            setOnClickListener { viewPager.currentItem = index }
        }
}
