/*
 * Binds the events star header list item, a ConstraintLayout root with a single title text view,
 * to typed fields. Either inflate overload ends in bind. bind finds the title by id and throws a
 * NullPointerException naming it when it is absent.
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

public final class ListItemEventsStarHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventsStarTitle;

  private ListItemEventsStarHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventsStarTitle) {
    this.rootView = rootView;
    this.eventsStarTitle = eventsStarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventsStarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventsStarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as this layout's root instead of
    // parent, while parent still gives layout parameters.
    View root = inflater.inflate(R.layout.list_item_events_star_header, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventsStarHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single child, the id on a break can only be R.id.eventsStarTitle.
      id = R.id.eventsStarTitle;
      TextView eventsStarTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsStarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ListItemEventsStarHeaderBinding((ConstraintLayout) rootView, eventsStarTitle);
    }
    // getResourceName turns that id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
