/*
 * Binds the list_item_event_occurence_old layout to typed fields; its ConstraintLayout root holds
 * an event name, an event times text view and an image. Both inflate overloads funnel into bind.
 * bind resolves the three children by id in that order and throws on the first one absent, so
 * callers get either a fully populated instance or an exception.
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

public final class ListItemEventOccurenceOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView eventName;

  @NonNull
  public final TextView eventTimes;

  @NonNull
  public final ImageView image;

  /**
   * The constructor is private, so instances only come from bind, which has already checked each
   * view for null.
   */
  private ListItemEventOccurenceOldBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemEventOccurenceOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventOccurenceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so the returned root is this layout's own view
    // rather than parent.
    View root = inflater.inflate(R.layout.list_item_event_occurence_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventOccurenceOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.eventName;
      AppCompatTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      // If eventName was found but eventTimes was not, the break leaves id at R.id.eventTimes and
      // the message names that resource.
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

      // A root that is not a ConstraintLayout fails this cast.
      return new ListItemEventOccurenceOldBinding((ConstraintLayout) rootView, eventName,
          eventTimes, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
