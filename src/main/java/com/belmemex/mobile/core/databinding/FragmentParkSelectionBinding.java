/*
 * Gives typed access to the fragment_park_selection layout: a LinearLayout root holding a body
 * section, an included load-error layout, a progress bar and a RecyclerView. bind looks each child
 * up by id in order, wraps the included one in its own LayoutLoadErrorBinding, and throws naming
 * the first id not found. inflate only creates the views and calls bind.
 */
package com.belmemex.mobile.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.core.R;

/**
 * Holds the park selection sheet: title and description (body), loading indicator, park list and the
 * included load-error layout.
 */
public final class FragmentParkSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout body;

  public final LayoutLoadErrorBinding loadError;

  public final ProgressBar loadingIndicator;

  public final RecyclerView parkList;

  private FragmentParkSelectionBinding(LinearLayout rootView, LinearLayout body, LayoutLoadErrorBinding loadError, ProgressBar loadingIndicator, RecyclerView parkList) {
    this.rootView = rootView;
    this.body = body;
    this.loadError = loadError;
    this.loadingIndicator = loadingIndicator;
    this.parkList = parkList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentParkSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends its layout params to the root; pass a non-null parent whenever attachToParent
   * is true.
   */
  public static FragmentParkSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_park_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentParkSelectionBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      id = R.id.loadError;
      // Typed as View because it is an included layout; its children are reached through the
      // nested binding built next.
      View loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
        break missingId;
      }
      // The nested binding is built before loadingIndicator is looked up, so its bind runs even
      // when a later lookup then fails.
      LayoutLoadErrorBinding binding_loadError = LayoutLoadErrorBinding.bind(loadError);
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.parkList;
      RecyclerView parkList = ViewBindings.findChildViewById(rootView, id);
      if (parkList == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentParkSelectionBinding((LinearLayout) rootView, body, binding_loadError, loadingIndicator, parkList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
