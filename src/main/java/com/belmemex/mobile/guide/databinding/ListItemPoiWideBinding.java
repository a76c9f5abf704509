/*
 * Binds the wide point-of-interest card. It exposes the same image, name and secondary info
 * children, under the same IDs, as ListItemPoiBinding, but is built from the list_item_poi_wide
 * layout. Inflation hands the view to bind, which checks each child in order and either returns
 * the holder or throws naming the first missing ID.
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

public final class ListItemPoiWideBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView poiImage;

  @NonNull
  public final AppCompatTextView poiName;

  @NonNull
  public final TextView secondaryInfo;

  /**
   * Reachable only from bind, which guarantees the three views are non-null.
   */
  private ListItemPoiWideBinding(@NonNull MaterialCardView rootView,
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
  public static ListItemPoiWideBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPoiWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the returned root is the card, which bind then casts.
    View root = inflater.inflate(R.layout.list_item_poi_wide, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPoiWideBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out with id still naming it, bypassing the constructor below.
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

      // Throws ClassCastException if the inflated root is not a MaterialCardView.
      return new ListItemPoiWideBinding((MaterialCardView) rootView, poiImage, poiName,
          secondaryInfo);
    }
    // getResourceName converts the ID of the absent child into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
