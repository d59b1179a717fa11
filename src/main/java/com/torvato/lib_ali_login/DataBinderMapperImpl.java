package com.torvato.lib_ali_login;

/**
 * The data-binding mapper of lib_ali_login, which has no binding layouts in this app.
 */
public class DataBinderMapperImpl
        extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
