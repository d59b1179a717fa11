package com.example.module_ui_compose;

/**
 * The data-binding mapper of module_ui_compose, which has no binding layouts in this app.
 */
public class DataBinderMapperImpl
        extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
