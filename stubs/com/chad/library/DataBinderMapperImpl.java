/*
 * Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper, whose AAR ships none
 * (its data-binding runtime is not served here). That library has no layouts.
 */
package com.chad.library;

public class DataBinderMapperImpl
        extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
