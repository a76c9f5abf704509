/*
 * Inflates or wraps the park attraction list row and keeps direct references to its seven child
 * views and its ConstraintLayout root, so callers can fill the row without repeated lookups. Both
 * inflate overloads end in bind, which resolves each child by ID and stops at the first one
 * absent, throwing with that view's resource name. The constructor is private, so every instance
 * comes from bind and holds only non-null views.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView;
import com.belmemex.mobile.guide.R;

public final class ListItemParkAttractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView adddBanner;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final RestaurantHoursView restaurantHoursView;

  @NonNull
  public final TextView secondaryInfo;

  @NonNull
  public final TextView waitTime;

  private ListItemParkAttractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView adddBanner, @NonNull ImageView chevron,
      @NonNull ImageView itemImage, @NonNull AppCompatTextView itemName,
      @NonNull RestaurantHoursView restaurantHoursView, @NonNull TextView secondaryInfo,
      @NonNull TextView waitTime) {
    this.rootView = rootView;
    this.adddBanner = adddBanner;
    this.chevron = chevron;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.restaurantHoursView = restaurantHoursView;
    this.secondaryInfo = secondaryInfo;
    this.waitTime = waitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemParkAttractionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemParkAttractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to the step below. Inflating with attach set to true would return the parent instead of the
    // row root, and bind could not cast that.
    View root = inflater.inflate(R.layout.list_item_park_attraction, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemParkAttractionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.addd_banner;
      // Searches only the descendants of rootView, not rootView itself. The result is cast to the
      // declared type, so a view of another class under this ID fails here with a
      // ClassCastException.
      AppCompatImageView adddBanner = ViewBindings.findChildViewById(rootView, id);
      if (adddBanner == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemName;
      AppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.restaurant_hours_view;
      RestaurantHoursView restaurantHoursView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantHoursView == null) {
        break missingId;
      }

      id = R.id.secondaryInfo;
      TextView secondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfo == null) {
        break missingId;
      }

      id = R.id.waitTime;
      TextView waitTime = ViewBindings.findChildViewById(rootView, id);
      if (waitTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view tree with any other root type
      // throws ClassCastException here.
      return new ListItemParkAttractionBinding((ConstraintLayout) rootView, adddBanner, chevron,
          itemImage, itemName, restaurantHoursView, secondaryInfo, waitTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The search stops at the first gap: if both chevron and waitTime are absent, only chevron is
    // reported, because it is looked up earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
