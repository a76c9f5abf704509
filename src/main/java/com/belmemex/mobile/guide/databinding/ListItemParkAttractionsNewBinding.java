/*
 * Binds the newer park attractions row, whose ConstraintLayout root holds a card, an image, a name
 * and two text lines for event tags and sub text. Callers either inflate the layout through one of
 * the two inflate overloads or wrap an already inflated view with bind. Both paths run the same
 * ordered lookups, and every public field is fixed at construction.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmemex.mobile.guide.R;

public final class ListItemParkAttractionsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView eventTags;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final TextView subText;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private ListItemParkAttractionsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView eventTags,
      @NonNull ImageView itemImage, @NonNull AppCompatTextView itemName,
      @NonNull TextView subText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.eventTags = eventTags;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemParkAttractionsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for rows that are not placed in a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemParkAttractionsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row root itself; attaching happens afterwards
    // through addView when it is requested.
    View root = inflater.inflate(R.layout.list_item_park_attractions_new, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemParkAttractionsNewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and falling through to
    // the exception below.
    missingId: {
      // id is assigned before each lookup, so it always matches the view most recently searched
      // for.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.eventTags;
      TextView eventTags = ViewBindings.findChildViewById(rootView, id);
      if (eventTags == null) {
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

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type ends binding with a
      // ClassCastException.
      return new ListItemParkAttractionsNewBinding((ConstraintLayout) rootView, cardView, eventTags,
          itemImage, itemName, subText);
    }
    // If cardView is found but eventTags is missing, id still holds R.id.eventTags and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
