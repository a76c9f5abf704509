/*
 * Maps layout ids and binding-variable ids to data-binding objects for the one layout this package
 * binds, poi_search_list_item. Lookups go from the layout resource id to a private index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then check the root view's tag before constructing
 * PoiSearchListItemBindingImpl. Layouts not found here return null or 0, and collectDependencies
 * chains the base adapters mapper.
 */
package com.belmemex.maps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.maps.databinding.PoiSearchListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Index must stay above zero, because SparseIntArray.get returns 0 for an absent key and the
     * binders treat 0 as "layout not handled".
     */
    private static final int LAYOUT_POISEARCHLISTITEM = 1;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    private static class InnerBrLookup {
        /**
         * Index matches the ids in BR: 0 is _all and 1 is poi.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "poi");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        private InnerLayoutIdLookup() {
        }

        static {
            // The key is the tag string a bound root view carries, so getLayoutId resolves that
            // tag back to the layout resource id.
            sKeys.put("layout/poi_search_list_item_0", Integer.valueOf(com.belmemex.maps.R.layout.poi_search_list_item));
        }
    }

    static {
        // Static init fills the reverse map from resource id to private index, which both
        // getDataBinder overloads read first.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belmemex.maps.R.layout.poi_search_list_item, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // An unknown layout id yields 0 here, so the method returns null rather than throwing.
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (i2 != LAYOUT_POISEARCHLISTITEM) {
                    return null;
                }
                // Only the exact tag builds a binding; any other non-null tag throws, and a null
                // tag throws RuntimeException below.
                if ("layout/poi_search_list_item_0".equals(tag)) {
                    return new PoiSearchListItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for poi_search_list_item is invalid. Received: " + tag);
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        int i2;
        // Returns null for a null or empty array, an unhandled layout, or a first view that
        // already has a tag; only the known layout with an untagged first view reaches the throw.
        if (viewArr == null || viewArr.length == 0 || (i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i)) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        if (i2 != LAYOUT_POISEARCHLISTITEM) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // Null or unknown tags both give 0, the same "not found" value the binders use.
        if (str == null || (num = InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // Ids other than 0 and 1 give null, since SparseArray.get has no default here.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // Added so bindings from the base adapters library resolve through this mapper's
        // dependency list.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
