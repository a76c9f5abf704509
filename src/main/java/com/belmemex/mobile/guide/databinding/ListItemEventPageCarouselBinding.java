/*
 * Binds the event page carousel item to typed fields. Its MaterialCardView root holds a background
 * image, an inner ConstraintLayout and three text views. Inflation goes through the inflate
 * overloads into bind, which checks each child by id and throws a NullPointerException naming the
 * first one not found. The root card is exposed twice, as the root and as cardView, because
 * cardView is the root itself rather than a separate child.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmemex.mobile.guide.R;

public final class ListItemEventPageCarouselBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView carouselCardBGImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewAll;

  private ListItemEventPageCarouselBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView carouselCardBGImage,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView subtext,
      @NonNull TextView title, @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.carouselCardBGImage = carouselCardBGImage;
    this.constraintLayout = constraintLayout;
    this.subtext = subtext;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventPageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventPageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is left to the branch below, so the
    // card itself is returned.
    View root = inflater.inflate(R.layout.list_item_event_page_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventPageCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as cardView, so no lookup or null check is made for it. A root of
      // another type throws ClassCastException here before any child is examined.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.carouselCardBGImage;
      ImageView carouselCardBGImage = ViewBindings.findChildViewById(rootView, id);
      if (carouselCardBGImage == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // viewAll is checked last, so if both title and viewAll are missing the message names title.
      id = R.id.viewAll;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      return new ListItemEventPageCarouselBinding((MaterialCardView) rootView, cardView,
          carouselCardBGImage, constraintLayout, subtext, title, viewAll);
    }
    // id still holds the last value set, the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
