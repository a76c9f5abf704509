/*
 * Binds the list_item_hero_purchase layout, rooted at a MaterialCardView, to typed references for
 * five children: the cta button, the POI image and name, the secondary text and a Guideline.
 * inflate passes the inflated root to bind. bind resolves all five IDs before the private
 * constructor runs and throws naming the first absent one, so every field of a returned binding is
 * non-null. Unlike the other hero bindings it holds no wait-time, timer, divider or Barrier views.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmemex.mobile.guide.R;

public final class ListItemHeroPurchaseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final AppCompatImageView poiImage;

  @NonNull
  public final AppCompatTextView poiName;

  @NonNull
  public final TextView secondaryInfo;

  @NonNull
  public final Guideline titleGuideline;

  private ListItemHeroPurchaseBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton cta, @NonNull AppCompatImageView poiImage,
      @NonNull AppCompatTextView poiName, @NonNull TextView secondaryInfo,
      @NonNull Guideline titleGuideline) {
    this.rootView = rootView;
    this.cta = cta;
    this.poiImage = poiImage;
    this.poiName = poiName;
    this.secondaryInfo = secondaryInfo;
    this.titleGuideline = titleGuideline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeroPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeroPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root for bind; parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_hero_purchase, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeroPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cta, poiImage, poiName, secondaryInfo, titleGuideline; the first
    // null one breaks out with id still set to it.
    missingId: {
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

      id = R.id.secondaryInfo;
      TextView secondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInfo == null) {
        break missingId;
      }

      id = R.id.titleGuideline;
      Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new ListItemHeroPurchaseBinding((MaterialCardView) rootView, cta, poiImage, poiName,
          secondaryInfo, titleGuideline);
    }
    // Turns the failed ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
