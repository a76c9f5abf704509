/*
 * Gives typed access to the views of the activity_login layout. inflate builds the tree and passes
 * its root to bind. bind finds twelve required children by ID and constructs the binding only if
 * all are present, so every public field of a returned instance is non-null and lies in the tree
 * returned by getRoot().
 */
package com.belmemex.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belmemex.mobile.login.R;

/**
 * Declares Login screen-related user interface elements.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so the layout's top element must be that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same R.id.action_close as the debug menu binding. Each lookup searches only the tree
   * handed to bind, so the shared ID does not mix the two screens.
   */
  @NonNull
  public final AppCompatImageView actionClose;

  @NonNull
  public final AppCompatImageView brandLogo;

  @NonNull
  public final AppCompatTextView createAccountCta;

  @NonNull
  public final AppCompatTextView forgotPassword;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ProgressBar loginProgressSpinner;

  /**
   * passwordField and usernameField are the editable fields. passwordLayout and usernameLayout are
   * separate TextInputLayout fields, and bind requires all four.
   */
  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatTextView signInHeadline;

  @NonNull
  public final Toolbar signInToolbar;

  @NonNull
  public final TextInputEditText usernameField;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Private, so only bind creates instances. Several parameters share a type (AppCompatImageView,
   * AppCompatTextView, TextInputEditText), so a reordered argument still compiles but binds the
   * wrong view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionClose, @NonNull AppCompatImageView brandLogo,
      @NonNull AppCompatTextView createAccountCta, @NonNull AppCompatTextView forgotPassword,
      @NonNull AppCompatButton loginButton, @NonNull ProgressBar loginProgressSpinner,
      @NonNull TextInputEditText passwordField, @NonNull TextInputLayout passwordLayout,
      @NonNull AppCompatTextView signInHeadline, @NonNull Toolbar signInToolbar,
      @NonNull TextInputEditText usernameField, @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.brandLogo = brandLogo;
    this.createAccountCta = createAccountCta;
    this.forgotPassword = forgotPassword;
    this.loginButton = loginButton;
    this.loginProgressSpinner = loginProgressSpinner;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
    this.signInHeadline = signInHeadline;
    this.signInToolbar = signInToolbar;
    this.usernameField = usernameField;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, and attachToRoot stays false so the layout's own root,
    // not parent, is passed to bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // if brandLogo is absent, id holds R.id.brandLogo and the lookups after it are never made.
    missingId: {
      id = R.id.action_close;
      AppCompatImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.brandLogo;
      AppCompatImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.createAccountCta;
      AppCompatTextView createAccountCta = ViewBindings.findChildViewById(rootView, id);
      if (createAccountCta == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      AppCompatTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginProgressSpinner;
      ProgressBar loginProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressSpinner == null) {
        break missingId;
      }

      id = R.id.passwordField;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.signInHeadline;
      AppCompatTextView signInHeadline = ViewBindings.findChildViewById(rootView, id);
      if (signInHeadline == null) {
        break missingId;
      }

      id = R.id.signInToolbar;
      Toolbar signInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signInToolbar == null) {
        break missingId;
      }

      id = R.id.usernameField;
      TextInputEditText usernameField = ViewBindings.findChildViewById(rootView, id);
      if (usernameField == null) {
        break missingId;
      }

      id = R.id.usernameLayout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the argument order must match the
      // constructor's parameter order.
      return new ActivityLoginBinding((ConstraintLayout) rootView, actionClose, brandLogo,
          createAccountCta, forgotPassword, loginButton, loginProgressSpinner, passwordField,
          passwordLayout, signInHeadline, signInToolbar, usernameField, usernameLayout);
    }
    // Converts the missing numeric ID into its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
