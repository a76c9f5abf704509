/*
 * Binds the all-future-dates list item, a LinearLayout root with a date and a time text view, to
 * typed fields. The inflate overloads create the view tree and pass it to bind. bind finds both
 * text views by id and throws a NullPointerException naming the first one that is missing.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

public final class ListItemAllFutureDatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView time;

  private ListItemAllFutureDatesBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAllFutureDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view is returned unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAllFutureDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_all_future_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAllFutureDatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception below.
    // A successful run always returns from inside the block.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemAllFutureDatesBinding((LinearLayout) rootView, date, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
