/*
 * Gives typed access to the map screen's views, including custom header and callout views, a
 * Mapbox MapView and an included error layout. inflate builds the tree from R.layout.fragment_map
 * and passes its root to bind. bind looks up eleven children by id in a fixed order and throws on
 * the first one missing; only when all are present does it call the private constructor. The
 * included error layout is stored as its own LayoutLoadErrorBinding, so its inner views are
 * reached through that nested object rather than through a plain View.
 */
package com.belmemex.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.belmemex.maps.R;
import com.belmemex.maps.poi.NavigationHeaderView;
import com.belmemex.maps.poi.PoiCalloutView;
import com.belmemex.mobile.core.databinding.LayoutLoadErrorBinding;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationHeaderView directionsHeader;

  @NonNull
  public final AppCompatButton endRouteCta;

  /**
   * Holds a binding object for the included layout rather than the View found under
   * R.id.fullScreenError.
   */
  @NonNull
  public final LayoutLoadErrorBinding fullScreenError;

  @NonNull
  public final AppCompatImageView locationButton;

  @NonNull
  public final ProgressBar mapProgressSpinner;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final PoiCalloutView poiCallout;

  @NonNull
  public final SearchView poiSearchField;

  @NonNull
  public final RecyclerView poiTypes;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final View searchBackground;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationHeaderView directionsHeader, @NonNull AppCompatButton endRouteCta,
      @NonNull LayoutLoadErrorBinding fullScreenError, @NonNull AppCompatImageView locationButton,
      @NonNull ProgressBar mapProgressSpinner, @NonNull MapView mapView,
      @NonNull PoiCalloutView poiCallout, @NonNull SearchView poiSearchField,
      @NonNull RecyclerView poiTypes, @NonNull RecyclerView resultList,
      @NonNull View searchBackground) {
    this.rootView = rootView;
    this.directionsHeader = directionsHeader;
    this.endRouteCta = endRouteCta;
    this.fullScreenError = fullScreenError;
    this.locationButton = locationButton;
    this.mapProgressSpinner = mapProgressSpinner;
    this.mapView = mapView;
    this.poiCallout = poiCallout;
    this.poiSearchField = poiSearchField;
    this.poiTypes = poiTypes;
    this.resultList = resultList;
    this.searchBackground = searchBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither uses a parent's layout params nor attaches the result
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below. This means a true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in this
      // sequence appears in the exception.
      id = R.id.directionsHeader;
      NavigationHeaderView directionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (directionsHeader == null) {
        break missingId;
      }

      id = R.id.end_route_cta;
      AppCompatButton endRouteCta = ViewBindings.findChildViewById(rootView, id);
      if (endRouteCta == null) {
        break missingId;
      }

      id = R.id.fullScreenError;
      // The include is first found as a plain View, so a missing include is reported under
      // R.id.fullScreenError through the same path as every other view.
      View fullScreenError = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenError == null) {
        break missingId;
      }
      // The wrapping happens inside the block, right after the null check, so any exception from
      // the nested bind surfaces before the remaining ids are looked up.
      LayoutLoadErrorBinding binding_fullScreenError = LayoutLoadErrorBinding.bind(fullScreenError);

      id = R.id.locationButton;
      AppCompatImageView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.mapProgressSpinner;
      ProgressBar mapProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressSpinner == null) {
        break missingId;
      }

      id = R.id.mapView;
      // bind only finds the MapView; any map setup or lifecycle handling is left to whoever holds
      // this binding.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.poiCallout;
      PoiCalloutView poiCallout = ViewBindings.findChildViewById(rootView, id);
      if (poiCallout == null) {
        break missingId;
      }

      id = R.id.poiSearchField;
      SearchView poiSearchField = ViewBindings.findChildViewById(rootView, id);
      if (poiSearchField == null) {
        break missingId;
      }

      id = R.id.poiTypes;
      RecyclerView poiTypes = ViewBindings.findChildViewById(rootView, id);
      if (poiTypes == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.searchBackground;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      // The cast assumes fragment_map's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new FragmentMapBinding((ConstraintLayout) rootView, directionsHeader, endRouteCta,
          binding_fullScreenError, locationButton, mapProgressSpinner, mapView, poiCallout,
          poiSearchField, poiTypes, resultList, searchBackground);
    }
    // Reached only through a break. For example, if mapView were absent, id would still equal
    // R.id.mapView, and the message would carry that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
