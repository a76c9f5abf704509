/*
 * Binds the list_item_hero_directions layout, rooted at a MaterialCardView, to typed references
 * for ten children. These are a single cta button, the image, name and secondary text, a divider,
 * the timer icon, the wait-time text and its container, plus a Barrier and a Guideline. inflate
 * inflates the layout and passes its root to bind. bind resolves every ID before the private
 * constructor runs and throws on the first one it cannot find, so a returned binding has every
 * field set. Compared with ListItemHeroBinding it has no ctaBarrier, directionsCta or
 * RestaurantHoursView, so this layout needs none of those IDs.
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
import com.belmemex.mobile.guide.R;

public final class ListItemHeroDirectionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier availabilityBarrier;

  @NonNull
  public final AppCompatButton cta;

  /**
   * Declared as View, which accepts whatever widget the layout uses for the divider.
   */
  @NonNull
  public final View infoDivider;

  @NonNull
  public final AppCompatImageView poiImage;

  @NonNull
  public final AppCompatTextView poiName;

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

  private ListItemHeroDirectionsBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier availabilityBarrier, @NonNull AppCompatButton cta, @NonNull View infoDivider,
      @NonNull AppCompatImageView poiImage, @NonNull AppCompatTextView poiName,
      @NonNull TextView secondaryInfo, @NonNull AppCompatImageView timerIcon,
      @NonNull Guideline titleGuideline, @NonNull TextView waitTime,
      @NonNull LinearLayout waitTimeContainer) {
    this.rootView = rootView;
    this.availabilityBarrier = availabilityBarrier;
    this.cta = cta;
    this.infoDivider = infoDivider;
    this.poiImage = poiImage;
    this.poiName = poiName;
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
  public static ListItemHeroDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeroDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root; parent only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.list_item_hero_directions, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent even though the parameter is @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeroDirectionsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a failed lookup it names the missing view.
    int id;
    // Ten lookups run in a fixed order; the first null one jumps past the return to the throw, so
    // later IDs are not checked.
    missingId: {
      id = R.id.availabilityBarrier;
      // The result is cast to the declared type on assignment, so a view of the wrong class under
      // this ID throws ClassCastException rather than the missing-view error.
      Barrier availabilityBarrier = ViewBindings.findChildViewById(rootView, id);
      if (availabilityBarrier == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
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

      // The root cast fails with ClassCastException if the layout's root is not a
      // MaterialCardView.
      return new ListItemHeroDirectionsBinding((MaterialCardView) rootView, availabilityBarrier, cta,
          infoDivider, poiImage, poiName, secondaryInfo, timerIcon, titleGuideline, waitTime,
          waitTimeContainer);
    }
    // Converts the numeric ID to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
