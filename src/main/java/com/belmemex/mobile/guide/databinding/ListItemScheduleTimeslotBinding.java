/*
 * Gives typed access to the views of the list_item_schedule_timeslot layout: a ConstraintLayout
 * root with a RecyclerView items and a TextView time. Both inflate overloads end in bind, which
 * finds the two children by id and throws NullPointerException naming the first one that is
 * absent.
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

public final class ListItemScheduleTimeslotBinding implements ViewBinding {
  /**
   * The root view
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView time;

  private ListItemScheduleTimeslotBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemScheduleTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduleTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent and still lets a non-null
    // parent supply layout params; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_schedule_timeslot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduleTimeslotBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // items is checked before time; on the first null the block is left with id naming that view.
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

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ListItemScheduleTimeslotBinding((ConstraintLayout) rootView, items, time);
    }
    // Converts the failing id into its resource name, of the form package:id/time, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
