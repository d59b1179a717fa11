/*
 * Builds a scrollable row of filter labels from FilterData.FILTERS and a bar of close, previous,
 * next and confirm buttons. The selected index is the only state. select() updates it, recolours
 * the row and reports the chosen filter to the config callback. Previous and next stop at the ends
 * of the list but still fire onLast or onNext.
 */
package com.aijianji.moduleimageeditor.widget.filter

import android.content.Context
import android.graphics.Color
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.aijianji.moduleimageeditor.entity.FilterData
import com.aijianji.moduleimageeditor.widget.BaseActionView

/** The filter panel: a row of filters, previous and next, close and confirm. */
class FilterActionView(context: Context) : BaseActionView(context) {
    /** A chosen filter reaches onFilterConfigChange and getFilterConfig; previous and next also onLast and onNext. */
    interface FilterConfigCallBack {
        fun onFilterConfigChange(filterData: FilterData) {}
        fun getFilterConfig(config: String) {}
        fun onLast() {}
        fun onNext() {}
    }

    private var filterConfigCallBack: FilterConfigCallBack? = null
    private val filterRow = LinearLayout(context)
    private var selected = 0

    init {
        FilterData.FILTERS.forEachIndexed { index, filter ->
            filterRow.addView(button(filter.name) { select(index) })
        }
        addView(HorizontalScrollView(context).apply { addView(filterRow) })
        addView(LinearLayout(context).apply {
            addView(button("关闭") { close() })
            addView(button("上一个") {
                // At index 0 nothing is reselected, yet onLast still fires.
                if (selected > 0) select(selected - 1)
                filterConfigCallBack?.onLast()
            })
            addView(button("下一个") {
                // With six filters, the selection stays put at index 5, but onNext fires
                // regardless.
                if (selected < FilterData.FILTERS.size - 1) select(selected + 1)
                filterConfigCallBack?.onNext()
            })
            addView(button("确定") { confirm() })
        })
        // Highlights index 0 at startup without any callback, since only select() notifies.
        markSelected()
    }

    fun setFilterConfigCallBack(callBack: FilterConfigCallBack) {
        filterConfigCallBack = callBack
    }

    private fun select(index: Int) {
        selected = index
        markSelected()
        val filter = FilterData.FILTERS[index]
        filterConfigCallBack?.onFilterConfigChange(filter)
        filterConfigCallBack?.getFilterConfig(filter.filterConfig)
    }

    private fun markSelected() {
        // Relies on filterRow holding only the TextViews added in init, in FILTERS order.
        for (i in 0 until filterRow.childCount) {
            (filterRow.getChildAt(i) as android.widget.TextView)
                .setTextColor(if (i == selected) Color.parseColor("#D86BFF") else Color.WHITE)
        }
    }
}
