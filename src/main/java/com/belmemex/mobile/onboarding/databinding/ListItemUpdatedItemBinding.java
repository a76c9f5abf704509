/*
 * Binding for a list item layout whose root is itself a TextView, so no child lookups are needed
 * and the binding only wraps that root view.
 */
package com.belmemex.mobile.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmemex.mobile.onboarding.R;

public final class ListItemUpdatedItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemUpdatedItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUpdatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUpdatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens below so the root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.list_item_updated_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUpdatedItemBinding bind(@NonNull View rootView) {
    // Besides the cast, this is the only validation here: a null view is rejected with a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new ListItemUpdatedItemBinding((TextView) rootView);
  }
}
