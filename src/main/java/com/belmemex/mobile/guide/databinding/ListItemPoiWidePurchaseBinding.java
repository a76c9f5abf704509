/*
 * Binds the wide purchasable point-of-interest card: a MaterialCardView root with an addd_banner
 * image, a cta button, an image, a name and a RestaurantHoursView. Both inflate overloads build
 * the view from list_item_poi_wide_purchase and pass it to bind. bind resolves the five children
 * in a fixed order and throws on the first one it cannot find. The resulting fields never change
 * after construction.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView;
import com.belmemex.mobile.guide.R;

public final class ListItemPoiWidePurchaseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView adddBanner;

  /**
   * Bound as AppCompatButton; the layout must declare that class, or a subclass, under the cta ID.
   */
  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final AppCompatImageView poiImage;

  @NonNull
  public final AppCompatTextView poiName;

  /**
   * RestaurantHoursView comes from the core module, and the lookup result is cast to that class.
   */
  @NonNull
  public final RestaurantHoursView restaurantHoursView;

  /**
   * Private, so instances exist only after all five lookups in bind have succeeded.
   */
  private ListItemPoiWidePurchaseBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView adddBanner, @NonNull AppCompatButton cta,
      @NonNull AppCompatImageView poiImage, @NonNull AppCompatTextView poiName,
      @NonNull RestaurantHoursView restaurantHoursView) {
    this.rootView = rootView;
    this.adddBanner = adddBanner;
    this.cta = cta;
    this.poiImage = poiImage;
    this.poiName = poiName;
    this.restaurantHoursView = restaurantHoursView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPoiWidePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPoiWidePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the card root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_poi_wide_purchase, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPoiWidePurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The addd_banner ID is also looked up by ListItemParkAttractionBinding. R IDs are shared
      // across the app, so the same constant names the view in both layouts.
      id = R.id.addd_banner;
      AppCompatImageView adddBanner = ViewBindings.findChildViewById(rootView, id);
      if (adddBanner == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.poiImage;
      AppCompatImageView poiImage = ViewBindings.findChildViewById(rootView, id);
      if (poiImage == null) {
        break missingId;
      }

      id = R.id.poiName;
      AppCompatTextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.restaurant_hours_view;
      // Fails with ClassCastException rather than a null result if the view under this ID is not a
      // RestaurantHoursView.
      RestaurantHoursView restaurantHoursView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantHoursView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new ListItemPoiWidePurchaseBinding((MaterialCardView) rootView, adddBanner, cta,
          poiImage, poiName, restaurantHoursView);
    }
    // Reached only on a break; for example, with only poiName absent, id holds R.id.poiName and
    // its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
