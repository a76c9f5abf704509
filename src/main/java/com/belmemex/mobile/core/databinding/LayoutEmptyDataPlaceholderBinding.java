/*
 * Wraps the empty-data placeholder layout: a ConstraintLayout root holding a button, a header
 * text, a description text and an image. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id and calls the private constructor only once all
 * four are found, so every binding returned has all four views set. Callers reach the views
 * through the public final fields and the root through getRoot.
 */
package com.belmemex.mobile.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belmemex.mobile.core.R;

public final class LayoutEmptyDataPlaceholderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  public final TextView placeholderDescription;

  public final TextView placeholderHeader;

  public final ImageView placeholderImage;

  private LayoutEmptyDataPlaceholderBinding(ConstraintLayout rootView,
      MaterialButton button, TextView placeholderDescription,
      TextView placeholderHeader, ImageView placeholderImage) {
    this.rootView = rootView;
    this.button = button;
    this.placeholderDescription = placeholderDescription;
    this.placeholderHeader = placeholderHeader;
    this.placeholderImage = placeholderImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEmptyDataPlaceholderBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no parent layout params and
    // stays detached. The caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static LayoutEmptyDataPlaceholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can size the root from the parent's layout
    // params without attaching it. Attaching happens only in the next step, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_empty_data_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEmptyDataPlaceholderBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in the order button, description, header, image. If the description and
    // the image are both missing, the message names the description, because id still holds it
    // when the block is left.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.placeholderDescription;
      TextView placeholderDescription = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDescription == null) {
        break missingId;
      }

      id = R.id.placeholderHeader;
      TextView placeholderHeader = ViewBindings.findChildViewById(rootView, id);
      if (placeholderHeader == null) {
        break missingId;
      }

      id = R.id.placeholderImage;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutEmptyDataPlaceholderBinding((ConstraintLayout) rootView, button,
          placeholderDescription, placeholderHeader, placeholderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
