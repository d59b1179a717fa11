package com.dev.module_old_photo;

/**
 * Placeholder for the old-photo module's mapper, so that the host's mapper compiles; the lead
 * replaces it with the real one at merge.
 */
public class DataBinderMapperImpl
        extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
