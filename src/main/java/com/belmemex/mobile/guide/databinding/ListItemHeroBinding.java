/*
 * Binds the list_item_hero layout, whose root is a MaterialCardView, to typed references for its
 * thirteen ID-bearing children: buttons, images, texts, a divider, a RestaurantHoursView, and
 * ConstraintLayout Barrier and Guideline helpers. inflate always goes through bind, and bind looks
 * up every child before building the object. An instance therefore exists only when the layout
 * holds all thirteen IDs, and the first absent ID ends construction with an exception naming it.
 * The fields are final and public, so callers read the views directly and a binding never changes
 * which views it points to.
 */
package com.belmemex.mobile.guide.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView;
import com.belmemex.mobile.guide.R;

public final class ListItemHeroBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Barrier and Guideline are layout helpers rather than visible content, yet they are still
   * required: a layout that drops either ID makes bind throw.
   */
  @NonNull
  public final Barrier availabilityBarrier;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final Barrier ctaBarrier;

  @NonNull
  public final AppCompatButton directionsCta;

  /**
   * Typed as plain View, so the divider can be any view class in the layout without breaking the
   * cast in bind.
   */
  @NonNull
  public final View infoDivider;

  @NonNull
  public final AppCompatImageView poiImage;

  @NonNull
  public final AppCompatTextView poiName;

  /**
   * Looked up under R.id.restaurant_hours_view, the one snake_case ID in this class, so the field
   * name and the layout ID differ.
   */
  @NonNull
  public final RestaurantHoursView restaurantHoursView;

  @NonNull
  public final TextView secondaryInfo;

  @NonNull
  public final AppCompatImageView timerIcon;

  @NonNull
  public final Guideline titleGuideline;

  @NonNull
  public final TextView waitTime;

  @NonNull
  public final LinearLayout waitTimeContainer;

  private ListItemHeroBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier availabilityBarrier, @NonNull AppCompatButton cta,
      @NonNull Barrier ctaBarrier, @NonNull AppCompatButton directionsCta,
      @NonNull View infoDivider, @NonNull AppCompatImageView poiImage,
      @NonNull AppCompatTextView poiName, @NonNull RestaurantHoursView restaurantHoursView,
      @NonNull TextView secondaryInfo, @NonNull AppCompatImageView timerIcon,
      @NonNull Guideline titleGuideline, @NonNull TextView waitTime,
      @NonNull LinearLayout waitTimeContainer) {
    this.rootView = rootView;
    this.availabilityBarrier = availabilityBarrier;
    this.cta = cta;
    this.ctaBarrier = ctaBarrier;
    this.directionsCta = directionsCta;
    this.infoDivider = infoDivider;
    this.poiImage = poiImage;
    this.poiName = poiName;
    this.restaurantHoursView = restaurantHoursView;
    this.secondaryInfo = secondaryInfo;
    this.timerIcon = timerIcon;
    this.titleGuideline = titleGuideline;
    this.waitTime = waitTime;
    this.waitTimeContainer = waitTimeContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind, not the parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_hero, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that call needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeroBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the block can report which one failed.
    int id;
    // Lookups run in a fixed order and each null breaks out at once; if both poiName and waitTime
    // were absent, only poiName's ID would be reported.
    missingId: {
      id = R.id.availabilityBarrier;
      // findChildViewById returns its result as the declared type, so a view with this ID but
      // another class fails with ClassCastException instead of counting as missing.
      Barrier availabilityBarrier = ViewBindings.findChildViewById(rootView, id);
      if (availabilityBarrier == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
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

      id = R.id.titleGuideline;
      Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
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

      // The root must itself be a MaterialCardView; any other root type throws ClassCastException
      // here after all thirteen lookups have passed.
      return new ListItemHeroBinding((MaterialCardView) rootView, availabilityBarrier, cta,
          ctaBarrier, directionsCta, infoDivider, poiImage, poiName, restaurantHoursView,
          secondaryInfo, timerIcon, titleGuideline, waitTime, waitTimeContainer);
    }
    // getResourceName gives the package:type/name form of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
