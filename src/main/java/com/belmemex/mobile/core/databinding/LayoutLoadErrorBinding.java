/*
 * Wraps the load-error layout: a LinearLayout root holding a retry button and a secondary button.
 * The inflate overloads inflate it and hand the root to bind. bind looks up both buttons by id and
 * either returns a complete binding or throws, naming the first id that was not found.
 */
package com.belmemex.mobile.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.core.R;

public final class LayoutLoadErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatButton retryCta;

  public final AppCompatButton secondaryCta;

  private LayoutLoadErrorBinding(LinearLayout rootView, AppCompatButton retryCta,
      AppCompatButton secondaryCta) {
    this.rootView = rootView;
    this.retryCta = retryCta;
    this.secondaryCta = secondaryCta;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLoadErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLoadErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by addView below when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLoadErrorBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // retry_cta is checked before secondary_cta, so when both are absent the exception reports
    // retry_cta.
    missingId: {
      id = R.id.retry_cta;
      AppCompatButton retryCta = ViewBindings.findChildViewById(rootView, id);
      if (retryCta == null) {
        break missingId;
      }

      id = R.id.secondary_cta;
      AppCompatButton secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      return new LayoutLoadErrorBinding((LinearLayout) rootView, retryCta, secondaryCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
