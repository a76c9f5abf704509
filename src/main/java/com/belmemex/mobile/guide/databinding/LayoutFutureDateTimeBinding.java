/*
 * Holds typed references to the views of the layout_future_date_time layout: a heading, a dates
 * list, and two text views, ellipsis and seeMore, under a LinearLayout root. Both inflate methods
 * pass the inflated root to bind. bind checks the four views in a fixed order and throws with the
 * resource name of the first one missing.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

public final class LayoutFutureDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateAndTimeHeading;

  @NonNull
  public final RecyclerView datesList;

  @NonNull
  public final TextView ellipsis;

  @NonNull
  public final TextView seeMore;

  private LayoutFutureDateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateAndTimeHeading, @NonNull RecyclerView datesList,
      @NonNull TextView ellipsis, @NonNull TextView seeMore) {
    this.rootView = rootView;
    this.dateAndTimeHeading = dateAndTimeHeading;
    this.datesList = datesList;
    this.ellipsis = ellipsis;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFutureDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFutureDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, so bind
    // receives that root; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_future_date_time, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFutureDateTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves id holding the failed ID and jumps to the throw after the block; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.dateAndTimeHeading;
      TextView dateAndTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeHeading == null) {
        break missingId;
      }

      id = R.id.datesList;
      RecyclerView datesList = ViewBindings.findChildViewById(rootView, id);
      if (datesList == null) {
        break missingId;
      }

      id = R.id.ellipsis;
      TextView ellipsis = ViewBindings.findChildViewById(rootView, id);
      if (ellipsis == null) {
        break missingId;
      }

      id = R.id.seeMore;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another type throws ClassCastException
      // even when all four children were found.
      return new LayoutFutureDateTimeBinding((LinearLayout) rootView, dateAndTimeHeading, datesList,
          ellipsis, seeMore);
    }
    // For example, if only seeMore is absent, the first three lookups pass, id ends at
    // R.id.seeMore, and the message names <package>:id/seeMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
