/*
 * Replacement for MagicIndicator's CommonNavigator (not served): the adapter's tabs in a row that
 * scrolls (the app turns adjust mode off); the selected tab is told so.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context?) : FrameLayout(context!!), IPagerNavigator {
    /**
     * This is read only on attach, whereas the library's setter also rebuilds tabs already shown.
     */
    var adapter: CommonNavigatorAdapter? = null
    /**
     * This is never read here; the library's adjust mode spreads the tabs evenly without
     * scrolling.
     */
    var isAdjustMode = false
    var leftPadding = 0
    var rightPadding = 0
    private val titleContainer = LinearLayout(context)
    private var selected = 0

    override fun onAttachToMagicIndicator() {
        removeAllViews()
        titleContainer.removeAllViews()
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0)
        val count = adapter?.getCount() ?: 0
        for (i in 0 until count) {
            val title = adapter!!.getTitleView(context, i)
            titleContainer.addView(title as View,
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        addView(HorizontalScrollView(context).apply { addView(titleContainer) })
        onPageSelected(selected)
    }

    override fun onPageSelected(position: Int) {
        selected = position
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
    }
}
