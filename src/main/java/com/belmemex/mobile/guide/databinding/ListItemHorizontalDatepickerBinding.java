/*
 * Binds the list_item_horizontal_datepicker layout, whose root is a FrameLayout, to typed
 * references for a date text, a day-of-week text and a LinearLayout. inflate hands the inflated
 * root to bind, which checks the three child IDs and throws naming the first absent one.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

public final class ListItemHorizontalDatepickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView: bind assigns the root itself here instead of looking up a
   * child.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final LinearLayout linearLayout;

  private ListItemHorizontalDatepickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardView, @NonNull TextView date, @NonNull TextView dayOfWeek,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.dayOfWeek = dayOfWeek;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHorizontalDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizontalDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns this layout's root, which bind requires; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.list_item_horizontal_datepicker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, as this line runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHorizontalDatepickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when all children exist.
      FrameLayout cardView = (FrameLayout) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dayOfWeek;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new ListItemHorizontalDatepickerBinding((FrameLayout) rootView, cardView, date,
          dayOfWeek, linearLayout);
    }
    // id holds the last ID tried, for example R.id.linearLayout when only that lookup failed, and
    // getResourceName renders it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
