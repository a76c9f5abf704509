/*
 * Binds the event occurrence list item, a ConstraintLayout root with an event name, a times text
 * view and an image, to typed fields. Callers either inflate it through an inflate overload or
 * bind a view they already have. In both cases bind looks up the three children by id in order and
 * throws a NullPointerException naming the first missing one, so a returned instance never holds a
 * null field.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

public final class ListItemEventOccurrenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView eventName;

  @NonNull
  public final TextView eventTimes;

  @NonNull
  public final ImageView image;

  private ListItemEventOccurrenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView eventName, @NonNull TextView eventTimes,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.eventTimes = eventTimes;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventOccurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventOccurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_event_occurrence, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventOccurrenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before searching, which lets the code after the block report the
      // right name.
      id = R.id.eventName;
      AppCompatTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.eventTimes;
      TextView eventTimes = ViewBindings.findChildViewById(rootView, id);
      if (eventTimes == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ListItemEventOccurrenceBinding((ConstraintLayout) rootView, eventName, eventTimes,
          image);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
