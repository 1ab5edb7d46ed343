package android.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name. It hands every lookup to the app's own
 * mapper, which also brings in the library's base adapter mapper as a dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper
{
    DataBinderMapperImpl()
    {
        addMapper(new com.brarozo.brarozo.DataBinderMapperImpl());
    }
}
