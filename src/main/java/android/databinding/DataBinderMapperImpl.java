package android.databinding;

/**
 * The mapper DataBindingUtil starts from: the app's own mapper, and through its dependencies the
 * base adapters mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.priravan.DataBinderMapperImpl());
    }
}
