/*
 * Binds the layout_navigation_header layout, whose LinearLayout root holds one required TextView,
 * to the directionsTitle field. inflate passes the inflated root into bind.
 */
package com.belmemex.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.maps.R;

public final class LayoutNavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView directionsTitle;

  private LayoutNavigationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView directionsTitle) {
    this.rootView = rootView;
    this.directionsTitle = directionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned. attachToParent true then
    // calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationHeaderBinding bind(@NonNull View rootView) {
    // With a single required child, bind checks it directly instead of using a labeled block. The
    // error path still builds its message from the id's resource name.
    int id = R.id.directionsTitle;
    TextView directionsTitle = ViewBindings.findChildViewById(rootView, id);
    if (directionsTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes after the lookup, so a missing title is reported before a wrong root
    // type could throw ClassCastException.
    return new LayoutNavigationHeaderBinding((LinearLayout) rootView, directionsTitle);
  }
}
