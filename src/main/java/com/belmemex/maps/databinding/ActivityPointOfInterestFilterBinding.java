/*
 * Gives typed access to the views of the point-of-interest filter layout. Both inflate overloads
 * build the tree from R.layout.activity_point_of_interest_filter and pass its root to bind. bind
 * looks up each required child by id and calls the private constructor only when all five are
 * found. So every instance holds non-null references that are fixed at creation, and getRoot hands
 * back the outer ConstraintLayout for the caller to attach or display.
 */
package com.belmemex.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belmemex.maps.R;

public final class ActivityPointOfInterestFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView poiTypeList;

  @NonNull
  public final MaterialButton saveSelectionButton;

  private ActivityPointOfInterestFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull MaterialButton cancelButton,
      @NonNull Guideline guideline, @NonNull RecyclerView poiTypeList,
      @NonNull MaterialButton saveSelectionButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.guideline = guideline;
    this.poiTypeList = poiTypeList;
    this.saveSelectionButton = saveSelectionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointOfInterestFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is never
    // attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointOfInterestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attaching is done by addView below. When attachToParent is true, a null parent makes that
    // call throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_point_of_interest_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointOfInterestFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.poi_type_list;
      RecyclerView poiTypeList = ViewBindings.findChildViewById(rootView, id);
      if (poiTypeList == null) {
        break missingId;
      }

      id = R.id.save_selection_button;
      MaterialButton saveSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSelectionButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPointOfInterestFilterBinding((ConstraintLayout) rootView, buttonLayout,
          cancelButton, guideline, poiTypeList, saveSelectionButton);
    }
    // id still holds the last id tried, so if button_layout exists but cancel_button does not, the
    // message names cancel_button. getResourceName turns the int into its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
