/*
 * Declares the data-binding contract for a search result row: two view fields, a bindable
 * point-of-interest variable, and static factories. Every factory funnels into ViewDataBinding's
 * inflateInternal or bind with this row's layout ID, so what is returned is an implementing
 * subclass. Callers set the row's data through setPoi and read it back through getPoi.
 */
package com.belmemex.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmemex.maps.R;
import com.belmemex.mobile.domain.model.park.PointOfInterest;

public abstract class PoiSearchListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView poiImage;

  @NonNull
  public final TextView poiName;

  /**
   * Written by the subclass's setPoi and returned unchanged by getPoi; it is null until a point of
   * interest is set.
   */
  @Bindable
  protected PointOfInterest mPoi;

  protected PoiSearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView poiImage, TextView poiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poiImage = poiImage;
    this.poiName = poiName;
  }

  /**
   * The implementation stores the value and schedules a rebind rather than updating views at once.
   */
  public abstract void setPoi(@Nullable PointOfInterest poi);

  @Nullable
  public PointOfInterest getPoi() {
    return mPoi;
  }

  @NonNull
  public static PoiSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; the overloads that take an explicit
    // component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoiSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PoiSearchListItemBinding>inflateInternal(inflater, R.layout.poi_search_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PoiSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoiSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PoiSearchListItemBinding>inflateInternal(inflater, R.layout.poi_search_list_item, null, false, component);
  }

  @NonNull
  public static PoiSearchListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PoiSearchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the poi_search_list_item layout and casts it, so the view must come
    // from that layout.
    return (PoiSearchListItemBinding)bind(component, view, R.layout.poi_search_list_item);
  }
}
