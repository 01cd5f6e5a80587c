/*
 * The constructor registers the app package's mapper with the merged mapper, so binding lookups go
 * to it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name. No data binding compiler runs here, so it is
 * kept by hand: it only adds the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zentelin.focus.DataBinderMapperImpl());
  }
}
