/*
 * Gives typed access to the views of the list_item_schedule_timeslot_new layout: a
 * ConstraintLayout root with a RecyclerView items and a TextView time. Both inflate overloads end
 * in bind, which resolves the two children by id and throws NullPointerException naming the first
 * one it cannot find.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

public final class ListItemScheduleTimeslotNewBinding implements ViewBinding {
  /**
   * The root view
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView time;

  private ListItemScheduleTimeslotNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView items, @NonNull TextView time) {
    this.rootView = rootView;
    this.items = items;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduleTimeslotNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduleTimeslotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the new layout root rather than the parent, and a non-null
    // parent still supplies layout params; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.list_item_schedule_timeslot_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduleTimeslotNewBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // items is looked up before time, and the first null exits with id still holding that view's
    // id.
    missingId: {
      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemScheduleTimeslotNewBinding((ConstraintLayout) rootView, items, time);
    }
    // Turns the failing id into a name such as package:id/items for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
