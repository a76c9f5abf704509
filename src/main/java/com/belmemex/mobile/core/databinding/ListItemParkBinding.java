/*
 * Wraps the park list-item layout, whose root is itself a single TextView. The binding therefore
 * has no child fields, and getRoot returns that text view.
 */
package com.belmemex.mobile.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belmemex.mobile.core.R;

public final class ListItemParkBinding implements ViewBinding {
  private final TextView rootView;

  private ListItemParkBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ListItemParkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemParkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemParkBinding bind(View rootView) {
    // With no children to look up, the null test is the only check. A root of any other view type
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemParkBinding((TextView) rootView);
  }
}
