/*
 * Wraps one row built from list_item_feature_flag, holding its switch and title views. inflate
 * builds the row and bind checks that both children exist before constructing the binding;
 * otherwise bind throws with the missing ID's name.
 */
package com.belmemex.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.login.R;

/**
 * Defines a single feature flag list item UI.
 */
public final class ListItemFeatureFlagBinding implements ViewBinding {
  /**
   * The row root is a LinearLayout. bind casts to it, so changing the layout's top element
   * requires changing this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat itemSwitch;

  @NonNull
  public final AppCompatTextView itemTitle;

  private ListItemFeatureFlagBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat itemSwitch, @NonNull AppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemSwitch = itemSwitch;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeatureFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeatureFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a row meant for a list container, pass that container as parent with attachToParent
    // false: the row gets matching layout parameters without being added here.
    View root = inflater.inflate(R.layout.list_item_feature_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeatureFlagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The switch is looked up first, so a row missing both views reports the itemSwitch ID.
      id = R.id.itemSwitch;
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ListItemFeatureFlagBinding((LinearLayout) rootView, itemSwitch, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
