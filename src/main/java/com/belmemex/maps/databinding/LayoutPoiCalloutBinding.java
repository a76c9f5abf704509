/*
 * Binds a point-of-interest callout layout, whose root is a MaterialCardView, to typed references
 * for its thirteen named child views. Both inflate overloads build the view tree without attaching
 * it and then pass the root to bind. bind looks up every child by ID in a fixed order and stops at
 * the first one it cannot find. The finished object holds only final references, so callers read
 * views straight from its fields with no further lookups.
 */
package com.belmemex.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmemex.maps.R;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView;

public final class LayoutPoiCalloutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the card type rather than a plain
   * View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView adddBanner;

  @NonNull
  public final Barrier availabilityBarrier;

  @NonNull
  public final Barrier ctaBarrier;

  @NonNull
  public final AppCompatButton directionsCta;

  @NonNull
  public final AppCompatButton ecommCta;

  @NonNull
  public final View infoDivider;

  @NonNull
  public final AppCompatImageView poiImage;

  @NonNull
  public final AppCompatTextView poiName;

  @NonNull
  public final RestaurantHoursView restaurantHoursView;

  @NonNull
  public final TextView secondaryInfo;

  @NonNull
  public final AppCompatImageView timerIcon;

  @NonNull
  public final TextView waitTime;

  @NonNull
  public final LinearLayout waitTimeContainer;

  private LayoutPoiCalloutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView adddBanner, @NonNull Barrier availabilityBarrier,
      @NonNull Barrier ctaBarrier, @NonNull AppCompatButton directionsCta,
      @NonNull AppCompatButton ecommCta, @NonNull View infoDivider,
      @NonNull AppCompatImageView poiImage, @NonNull AppCompatTextView poiName,
      @NonNull RestaurantHoursView restaurantHoursView, @NonNull TextView secondaryInfo,
      @NonNull AppCompatImageView timerIcon, @NonNull TextView waitTime,
      @NonNull LinearLayout waitTimeContainer) {
    this.rootView = rootView;
    this.adddBanner = adddBanner;
    this.availabilityBarrier = availabilityBarrier;
    this.ctaBarrier = ctaBarrier;
    this.directionsCta = directionsCta;
    this.ecommCta = ecommCta;
    this.infoDivider = infoDivider;
    this.poiImage = poiImage;
    this.poiName = poiName;
    this.restaurantHoursView = restaurantHoursView;
    this.secondaryInfo = secondaryInfo;
    this.timerIcon = timerIcon;
    this.waitTime = waitTime;
    this.waitTimeContainer = waitTimeContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoiCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is left detached and no parent is available to build
    // LayoutParams for the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoiCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches here, so the parent only supplies
    // LayoutParams for the root. Attaching afterwards means bind always receives the inflated root
    // and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_poi_callout, parent, false);
    if (attachToParent) {
      // attachToParent may only be true when parent is non-null; otherwise this call dereferences
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPoiCalloutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labelled block on a null result, which skips the constructor
    // and falls through to the error below. For example, if ctaBarrier is absent, the two earlier
    // lookups succeed, id is left as R.id.ctaBarrier, and the exception names that resource.
    missingId: {
      id = R.id.addd_banner;
      AppCompatImageView adddBanner = ViewBindings.findChildViewById(rootView, id);
      if (adddBanner == null) {
        break missingId;
      }

      id = R.id.availabilityBarrier;
      Barrier availabilityBarrier = ViewBindings.findChildViewById(rootView, id);
      if (availabilityBarrier == null) {
        break missingId;
      }

      id = R.id.ctaBarrier;
      Barrier ctaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ctaBarrier == null) {
        break missingId;
      }

      id = R.id.directionsCta;
      AppCompatButton directionsCta = ViewBindings.findChildViewById(rootView, id);
      if (directionsCta == null) {
        break missingId;
      }

      id = R.id.ecommCta;
      AppCompatButton ecommCta = ViewBindings.findChildViewById(rootView, id);
      if (ecommCta == null) {
        break missingId;
      }

      id = R.id.infoDivider;
      View infoDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoDivider == null) {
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
      RestaurantHoursView restaurantHoursView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantHoursView == null) {
        break missingId;
      }

      id = R.id.secondaryInfo;
      TextView secondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfo == null) {
        break missingId;
      }

      id = R.id.timerIcon;
      AppCompatImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      id = R.id.waitTime;
      TextView waitTime = ViewBindings.findChildViewById(rootView, id);
      if (waitTime == null) {
        break missingId;
      }

      id = R.id.waitTimeContainer;
      LinearLayout waitTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitTimeContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null. The cast assumes the layout's root is
      // a MaterialCardView and throws ClassCastException otherwise.
      return new LayoutPoiCalloutBinding((MaterialCardView) rootView, adddBanner,
          availabilityBarrier, ctaBarrier, directionsCta, ecommCta, infoDivider, poiImage, poiName,
          restaurantHoursView, secondaryInfo, timerIcon, waitTime, waitTimeContainer);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
