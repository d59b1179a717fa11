package com.torvato.module_splash;

/**
 * The data-binding mapper of module_splash, which has no binding layouts in this app.
 */
public class DataBinderMapperImpl
        extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
