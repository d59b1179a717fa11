/*
 * Builds GPUImage filters: the plain GPUImageFilter for FilterType.NORMAL, or a lookup filter fed
 * a LUT bitmap. FilterAdjuster wraps a filter and maps a 0 to 100 slider value onto its strength.
 */
package com.zaltabex.lutfilter.gpui

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

/**
 * Makes the camera's GPUImage filters and adjusts their strength.
 */
object GPUImageFilterTools {

    fun createFilterForType(context: Context, type: FilterType): GPUImageFilter {
        return when (type) {
            // The when is an expression over an enum, so it must cover every FilterType. A new
            // type does not compile until it has a branch here.
            FilterType.NORMAL -> GPUImageFilter()
        }
    }

    /** A lookup filter that colours the picture by the LUT image. */
    fun createLookupFilter(bitmap: Bitmap): GPUImageFilter {
        return GPUImageLookupFilter().apply { setBitmap(bitmap) }
    }

    enum class FilterType {
        NORMAL
    }

    class FilterList {
        val filters: MutableList<FilterType> = mutableListOf()

        fun addFilter(name: String, filter: FilterType) {
            // name is not stored. The list keeps only the types, in insertion order, with
            // duplicates included.
            filters.add(filter)
        }
    }

    /** Sets a filter's strength from 0 to 100, for the filters that have one. */
    class FilterAdjuster(filter: GPUImageFilter) {
        /**
         * Chosen once from the filter's runtime type. On a lookup filter, 75 becomes intensity
         * 0.75. Any other filter gets no adjuster, so canAdjust is false and adjust does nothing.
         */
        private val adjuster: ((Int) -> Unit)? = when (filter) {
            is GPUImageLookupFilter -> { percentage -> filter.setIntensity(percentage / 100f) }
            else -> null
        }

        fun canAdjust(): Boolean = adjuster != null

        fun adjust(percentage: Int) {
            adjuster?.invoke(percentage)
        }
    }
}
