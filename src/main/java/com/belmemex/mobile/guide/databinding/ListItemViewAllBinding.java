/*
 * Gives typed access to the views of the list_item_view_all layout: a ConstraintLayout root
 * holding one TextView, viewAll. Both inflate overloads end in bind, which finds that child by id
 * and throws NullPointerException naming it when it is absent.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

public final class ListItemViewAllBinding implements ViewBinding {
  /**
   * The root view
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewAll;

  private ListItemViewAllBinding(@NonNull ConstraintLayout rootView, @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater hands back the new layout root rather than the parent, and a
    // non-null parent still supplies layout params; the manual addView needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemViewAllBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // Only viewAll is required; if it is absent the block is left with id set to it for the
    // message below.
    missingId: {
      id = R.id.viewAll;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemViewAllBinding((ConstraintLayout) rootView, viewAll);
    }
    // The id is turned into a name like package:id/viewAll in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
