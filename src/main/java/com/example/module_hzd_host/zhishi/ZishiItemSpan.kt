/*
 * Adapts a span lambda to the grid's index-only form by looking up items[index] and casting the
 * result. A null or non-span result throws.
 */
package com.example.module_hzd_host.zhishi

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

class ZishiItemSpan(private val span: (index: Int, item: Pair<String, Int>) -> Any?, private val items: List<Pair<String, Int>>):(Int)->StaggeredGridItemSpan {
    override fun invoke(index: Int):StaggeredGridItemSpan {
        return span(
            index,
            items[index],
        )as StaggeredGridItemSpan
    }
}
