package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it merges the app module's mapper, which brings
 * the base adapters' mapper in through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalberel.mobila_android.DataBinderMapperImpl());
  }
}
