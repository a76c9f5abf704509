/*
 * Wraps the park event card: a MaterialCardView root holding the event image, name, dates, two
 * flag labels and a ConstraintLayout Barrier. The static inflate overloads create the card from
 * its layout and pass it to bind, which looks up the six children in a fixed order and stores them
 * in final fields. A missing child aborts binding with a NullPointerException naming that child,
 * so a built instance has every reference set.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belmemex.mobile.guide.R;

public final class ListItemParkEventBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView eventDates;

  @NonNull
  public final AppCompatImageView eventImage;

  @NonNull
  public final AppCompatTextView eventName;

  /**
   * A Barrier positions other views against the farthest edge of the views it references. It is
   * bound like any other child, so the layout must contain it under this ID.
   */
  @NonNull
  public final Barrier flagBarrier;

  @NonNull
  public final TextView selectDatesFlag;

  @NonNull
  public final TextView todayFlag;

  private ListItemParkEventBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView eventDates, @NonNull AppCompatImageView eventImage,
      @NonNull AppCompatTextView eventName, @NonNull Barrier flagBarrier,
      @NonNull TextView selectDatesFlag, @NonNull TextView todayFlag) {
    this.rootView = rootView;
    this.eventDates = eventDates;
    this.eventImage = eventImage;
    this.eventName = eventName;
    this.flagBarrier = flagBarrier;
    this.selectDatesFlag = selectDatesFlag;
    this.todayFlag = todayFlag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card itself, so listeners or styling applied to the whole row act on the
    // MaterialCardView.
    return rootView;
  }

  @NonNull
  public static ListItemParkEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemParkEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the card rather than the parent, which the cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.list_item_park_event, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemParkEventBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks out, leaving id set to the ID of the absent view.
    missingId: {
      id = R.id.eventDates;
      TextView eventDates = ViewBindings.findChildViewById(rootView, id);
      if (eventDates == null) {
        break missingId;
      }

      id = R.id.eventImage;
      AppCompatImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventName;
      AppCompatTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.flagBarrier;
      // Looked up like the visible children, so a layout without the barrier fails binding even
      // though the barrier is a layout helper rather than a content view.
      Barrier flagBarrier = ViewBindings.findChildViewById(rootView, id);
      if (flagBarrier == null) {
        break missingId;
      }

      id = R.id.selectDatesFlag;
      TextView selectDatesFlag = ViewBindings.findChildViewById(rootView, id);
      if (selectDatesFlag == null) {
        break missingId;
      }

      id = R.id.todayFlag;
      TextView todayFlag = ViewBindings.findChildViewById(rootView, id);
      if (todayFlag == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; otherwise this cast throws ClassCastException.
      return new ListItemParkEventBinding((MaterialCardView) rootView, eventDates, eventImage,
          eventName, flagBarrier, selectDatesFlag, todayFlag);
    }
    // getResourceName gives the full name of the failing ID, for example the selectDatesFlag entry
    // if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
