package com.torvato.lib_base;

/**
 * The data-binding mapper of lib_base, which has no binding layouts of its own.
 */
public class DataBinderMapperImpl
        extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
