/*
 * Wraps the snackbar layout: a ConstraintLayout root with a dismiss image and a title text.
 * Inflation goes through bind, which finds both children by id before the private constructor
 * runs, so the public fields are never null on a returned binding. A missing child instead raises
 * NullPointerException with its resource name.
 */
package com.belmemex.mobile.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.core.R;

public final class LayoutSnackbarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView dismissErrorButton;

  public final AppCompatTextView snackBarTitle;

  private LayoutSnackbarBinding(ConstraintLayout rootView,
      AppCompatImageView dismissErrorButton, AppCompatTextView snackBarTitle) {
    this.rootView = rootView;
    this.dismissErrorButton = dismissErrorButton;
    this.snackBarTitle = snackBarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutSnackbarBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the result is
    // detached.
    return inflate(inflater, null, false);
  }

  public static LayoutSnackbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSnackbarBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The id variable is overwritten before each lookup, so after a break it names exactly the
    // child that failed. dismissErrorButton is tried first.
    missingId: {
      id = R.id.dismissErrorButton;
      AppCompatImageView dismissErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissErrorButton == null) {
        break missingId;
      }

      id = R.id.snackBarTitle;
      AppCompatTextView snackBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (snackBarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new LayoutSnackbarBinding((ConstraintLayout) rootView, dismissErrorButton,
          snackBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
