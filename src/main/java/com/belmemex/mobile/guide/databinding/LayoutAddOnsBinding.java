/*
 * Holds typed references to the heading, list and view-all text of the layout_add_ons layout,
 * whose root is a ConstraintLayout. Both inflate methods hand the inflated root to bind. bind
 * looks up the three views in order and throws with the resource name of the first one missing.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

public final class LayoutAddOnsBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addOnsHeading;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView viewAllAddOns;

  private LayoutAddOnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addOnsHeading, @NonNull RecyclerView list,
      @NonNull AppCompatTextView viewAllAddOns) {
    this.rootView = rootView;
    this.addOnsHeading = addOnsHeading;
    this.list = list;
    this.viewAllAddOns = viewAllAddOns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddOnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddOnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, so bind
    // receives that root; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_add_ons, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddOnsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves id holding the failed ID and lands on the throw below; if all three views are
    // found, the method returns from inside the block.
    missingId: {
      id = R.id.addOnsHeading;
      TextView addOnsHeading = ViewBindings.findChildViewById(rootView, id);
      if (addOnsHeading == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.viewAllAddOns;
      AppCompatTextView viewAllAddOns = ViewBindings.findChildViewById(rootView, id);
      if (viewAllAddOns == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new LayoutAddOnsBinding((ConstraintLayout) rootView, addOnsHeading, list,
          viewAllAddOns);
    }
    // For example, if addOnsHeading and list are found but viewAllAddOns is not, the message names
    // <package>:id/viewAllAddOns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
