/*
 * Binds the add-pass screen layout: a ConstraintLayout root with a close icon, a toolbar, an add
 * button, and pass-number and ZIP text fields, each inside its own TextInputLayout. inflate builds
 * the view tree and bind looks up every required child. A finished binding therefore holds
 * non-null references to all seven views and the root, and keeps no other state.
 */
package com.belmemex.mobile.my_visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belmemex.mobile.my_visit.R;

public final class FragmentAddPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionClose;

  @NonNull
  public final AppCompatButton addPassButton;

  @NonNull
  public final Toolbar addPassToolbar;

  /**
   * passNumberField is the editable text view, and passNumberLayout is its enclosing
   * TextInputLayout, looked up separately by its own id; the ZIP pair below follows the same
   * split.
   */
  @NonNull
  public final TextInputEditText passNumberField;

  @NonNull
  public final TextInputLayout passNumberLayout;

  @NonNull
  public final TextInputEditText zipField;

  @NonNull
  public final TextInputLayout zipLayout;

  private FragmentAddPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionClose, @NonNull AppCompatButton addPassButton,
      @NonNull Toolbar addPassToolbar, @NonNull TextInputEditText passNumberField,
      @NonNull TextInputLayout passNumberLayout, @NonNull TextInputEditText zipField,
      @NonNull TextInputLayout zipLayout) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.addPassButton = addPassButton;
    this.addPassToolbar = addPassToolbar;
    this.passNumberField = passNumberField;
    this.passNumberLayout = passNumberLayout;
    this.zipField = zipField;
    this.zipLayout = zipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root without layout params from any container;
    // attach it yourself or use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it. Attaching is done by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPassBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so a break leaves id on the first view not found.
    // The order is close, button, toolbar, pass field, pass layout, ZIP field, ZIP layout. For
    // example, a layout lacking zipField fails with that name even if zipLayout is also missing.
    int id;
    missingId: {
      id = R.id.action_close;
      AppCompatImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.addPassButton;
      AppCompatButton addPassButton = ViewBindings.findChildViewById(rootView, id);
      if (addPassButton == null) {
        break missingId;
      }

      id = R.id.addPassToolbar;
      Toolbar addPassToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addPassToolbar == null) {
        break missingId;
      }

      id = R.id.passNumberField;
      TextInputEditText passNumberField = ViewBindings.findChildViewById(rootView, id);
      if (passNumberField == null) {
        break missingId;
      }

      id = R.id.passNumberLayout;
      TextInputLayout passNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (passNumberLayout == null) {
        break missingId;
      }

      id = R.id.zipField;
      TextInputEditText zipField = ViewBindings.findChildViewById(rootView, id);
      if (zipField == null) {
        break missingId;
      }

      id = R.id.zipLayout;
      TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new FragmentAddPassBinding((ConstraintLayout) rootView, actionClose, addPassButton,
          addPassToolbar, passNumberField, passNumberLayout, zipField, zipLayout);
    }
    // The numeric id becomes a readable resource name, and the failure is reported as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
