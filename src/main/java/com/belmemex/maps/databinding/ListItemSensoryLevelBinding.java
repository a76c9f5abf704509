/*
 * Binds a card-shaped list row that shows a sensory level to its icon, label and value views. The
 * inflate overloads create the row without attaching it and add it to the parent only when asked.
 * They then pass the row to bind, which resolves the three children in order and throws with the
 * resource name of the first missing one.
 */
package com.belmemex.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.maps.R;

public final class ListItemSensoryLevelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView sensoryIcon;

  @NonNull
  public final TextView sensoryLabel;

  @NonNull
  public final TextView sensoryValue;

  private ListItemSensoryLevelBinding(@NonNull CardView rootView, @NonNull ImageView sensoryIcon,
      @NonNull TextView sensoryLabel, @NonNull TextView sensoryValue) {
    this.rootView = rootView;
    this.sensoryIcon = sensoryIcon;
    this.sensoryLabel = sensoryLabel;
    this.sensoryValue = sensoryValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSensoryLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSensoryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used at this point only to build the root's LayoutParams; adding
    // the row to the parent happens afterwards.
    View root = inflater.inflate(R.layout.list_item_sensory_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSensoryLevelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, label, value, and the id left in place on a break is the one
    // reported.
    missingId: {
      id = R.id.sensoryIcon;
      ImageView sensoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (sensoryIcon == null) {
        break missingId;
      }

      id = R.id.sensoryLabel;
      TextView sensoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (sensoryLabel == null) {
        break missingId;
      }

      id = R.id.sensoryValue;
      TextView sensoryValue = ViewBindings.findChildViewById(rootView, id);
      if (sensoryValue == null) {
        break missingId;
      }

      // Requires the inflated root to be a CardView, or the cast throws.
      return new ListItemSensoryLevelBinding((CardView) rootView, sensoryIcon, sensoryLabel,
          sensoryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
