/*
 * Binds the schedule filter row, whose FrameLayout root is also exposed as the cardView field,
 * with eventName as the only child looked up. The inflate overloads build the row from
 * list_item_schedule_filters and pass it to bind. The root is cast before any lookup, so a
 * non-FrameLayout root fails with ClassCastException before eventName is searched.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

public final class ListItemScheduleFiltersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, so cardView and getRoot are interchangeable.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView eventName;

  private ListItemScheduleFiltersBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardView, @NonNull TextView eventName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.eventName = eventName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduleFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduleFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.list_item_schedule_filters, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduleFiltersBinding bind(@NonNull View rootView) {
    // The root layout itself is the card view.
    FrameLayout cardView = (FrameLayout) rootView;

    // Only eventName needs a lookup; cardView is already taken from the root.
    int id;
    missingId: {
      id = R.id.eventName;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cardView, so both fields reference one
      // object.
      return new ListItemScheduleFiltersBinding((FrameLayout) rootView, cardView, eventName);
    }
    // With eventName absent, id holds R.id.eventName and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
