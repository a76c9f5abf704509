/*
 * Has no mappings of its own: the constructor adds one child mapper, and the merged base class
 * searches its child mappers on each layout lookup.
 */
package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil loads by this name; the only
 * data-binding layout of the app (poi_search_list_item) is mapped by the maps module's mapper,
 * which brings in the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belmemex.maps.DataBinderMapperImpl());
  }
}
