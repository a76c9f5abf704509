/*
 * Binds the point-of-interest card, a MaterialCardView root holding an image, a name and a line of
 * secondary info. The inflate overloads build the view from list_item_poi and delegate to bind.
 * bind finds the three children in order and builds a holder, or throws naming the first absent
 * child.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmemex.mobile.guide.R;

public final class ListItemPoiBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView poiImage;

  @NonNull
  public final AppCompatTextView poiName;

  @NonNull
  public final TextView secondaryInfo;

  /**
   * Private, so instances exist only after bind has verified all three children.
   */
  private ListItemPoiBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView poiImage, @NonNull AppCompatTextView poiName,
      @NonNull TextView secondaryInfo) {
    this.rootView = rootView;
    this.poiImage = poiImage;
    this.poiName = poiName;
    this.secondaryInfo = secondaryInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so the inflater returns the card itself and not the parent.
    View root = inflater.inflate(R.layout.list_item_poi, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPoiBinding bind(@NonNull View rootView) {
    int id;
    // Each break below exits this block with id still set to the view that could not be found.
    missingId: {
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

      // Casting to MaterialCardView fails with ClassCastException for any other root type.
      return new ListItemPoiBinding((MaterialCardView) rootView, poiImage, poiName, secondaryInfo);
    }
    // Turns the failing numeric ID into its resource name, for example the secondaryInfo entry
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
