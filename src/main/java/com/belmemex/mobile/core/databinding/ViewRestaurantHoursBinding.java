/*
 * Wraps the restaurant-hours layout: a LinearLayout root with an info text, an open/closed text
 * and a separator text. Both inflate overloads end in bind. bind finds the three texts by id in
 * that order and throws NullPointerException naming the first one that is absent.
 */
package com.belmemex.mobile.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.core.R;

public final class ViewRestaurantHoursBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView infoText;

  public final TextView openClosedText;

  public final TextView separator;

  /**
   * Refers to the same LinearLayout object as rootView, so reading viewRoot and calling getRoot
   * give the same view.
   */
  public final LinearLayout viewRoot;

  private ViewRestaurantHoursBinding(LinearLayout rootView, TextView infoText,
      TextView openClosedText, TextView separator,
      LinearLayout viewRoot) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.openClosedText = openClosedText;
    this.separator = separator;
    this.viewRoot = viewRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewRestaurantHoursBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewRestaurantHoursBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only provides layout params. When attachToParent
    // is true the root is added afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_restaurant_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRestaurantHoursBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.open_closed_text;
      TextView openClosedText = ViewBindings.findChildViewById(rootView, id);
      if (openClosedText == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is not looked up by id. It is the bound view itself, cast directly, and a root of
      // another type throws ClassCastException here.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new ViewRestaurantHoursBinding((LinearLayout) rootView, infoText, openClosedText,
          separator, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
