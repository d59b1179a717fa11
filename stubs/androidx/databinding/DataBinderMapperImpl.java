/*
 * Stand-in for the app-level mapper that the data-binding compiler generates: it merges the
 * modules' DataBinderMapperImpl classes (and, through each, the mappers it depends on).
 */
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dev.module_old_photo.DataBinderMapperImpl());
        addMapper(new com.torvato.module_home.DataBinderMapperImpl());
        addMapper(new com.example.module_hzd_host.DataBinderMapperImpl());
    }
}
