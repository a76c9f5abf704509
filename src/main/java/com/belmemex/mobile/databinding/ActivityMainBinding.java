/*
 * Binds the activity_main layout to typed fields: a ConstraintLayout root, a BottomNavigationView
 * and the view with id fragmentBottomGuideline. inflate() builds the view tree, and bind() looks
 * up each child by id, throwing at once if any of them is absent.
 */
package com.belmemex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belmemex.mobile.R;

public final class ActivityMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BottomNavigationView bottomNavView;

  public final View fragmentBottomGuideline;

  private ActivityMainBinding(ConstraintLayout rootView,
      BottomNavigationView bottomNavView, View fragmentBottomGuideline) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.fragmentBottomGuideline = fragmentBottomGuideline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting parent supply
    // layout params; attaching is done below instead. With a null parent and attachToParent true,
    // parent.addView would throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup break out while id still holds the missing id. The
    // error after the block therefore names exactly that view, and only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.fragmentBottomGuideline;
      View fragmentBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBottomGuideline == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavView,
          fragmentBottomGuideline);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
