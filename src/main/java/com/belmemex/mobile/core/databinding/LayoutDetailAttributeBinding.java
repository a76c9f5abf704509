/*
 * Gives typed access to the layout_detail_attribute row, a ConstraintLayout with an icon and two
 * text views. bind finds icon, label and value by id, in that order, and returns the binding only
 * when all three are present. inflate creates the views, optionally adds them to a parent, and
 * calls bind.
 */
package com.belmemex.mobile.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.core.R;

/**
 * Holds one attribute row of a detail screen: icon, label and value.
 */
public final class LayoutDetailAttributeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView icon;

  public final TextView label;

  public final TextView value;

  private LayoutDetailAttributeBinding(ConstraintLayout rootView, AppCompatImageView icon, TextView label, TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.value = value;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutDetailAttributeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Suits adding a row to a container: with attachToParent true the root is added as the parent's
   * last child, and the parent must then be non-null.
   */
  public static LayoutDetailAttributeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDetailAttributeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: a row whose layout lacks value finds icon and label, breaks with id equal to
    // R.id.value, and throws a NullPointerException naming id/value.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      return new LayoutDetailAttributeBinding((ConstraintLayout) rootView, icon, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
