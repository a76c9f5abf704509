/*
 * Holds typed references to the views of the account screen layout. inflate builds the tree from
 * R.layout.activity_account and passes its root to bind. bind looks up eight child views by id and
 * returns a binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id, so a layout lacking a required view fails at bind time.
 */
package com.belmemex.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.login.R;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView accountDetailsHeadline;

  public final AppCompatTextView accountNameSubtitle;

  public final Toolbar accountToolbar;

  public final AppCompatTextView createAccountCta;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  public final View debugMenuHiddenView;

  public final AppCompatButton loginButton;

  public final RecyclerView settingsContentList;

  public final TextView version;

  private ActivityAccountBinding(ConstraintLayout rootView,
      AppCompatTextView accountDetailsHeadline,
      AppCompatTextView accountNameSubtitle, Toolbar accountToolbar,
      AppCompatTextView createAccountCta, View debugMenuHiddenView,
      AppCompatButton loginButton, RecyclerView settingsContentList,
      TextView version) {
    this.rootView = rootView;
    this.accountDetailsHeadline = accountDetailsHeadline;
    this.accountNameSubtitle = accountNameSubtitle;
    this.accountToolbar = accountToolbar;
    this.createAccountCta = createAccountCta;
    this.debugMenuHiddenView = debugMenuHiddenView;
    this.loginButton = loginButton;
    this.settingsContentList = settingsContentList;
    this.version = version;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added by hand below. This way inflate
    // returns the layout's own root, not the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccountBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accountDetailsHeadline;
      // findChildViewById searches below the root, and null means the id is absent from the
      // inflated tree.
      AppCompatTextView accountDetailsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsHeadline == null) {
        break missingId;
      }

      id = R.id.accountNameSubtitle;
      AppCompatTextView accountNameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (accountNameSubtitle == null) {
        break missingId;
      }

      id = R.id.accountToolbar;
      Toolbar accountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountToolbar == null) {
        break missingId;
      }

      id = R.id.createAccountCta;
      AppCompatTextView createAccountCta = ViewBindings.findChildViewById(rootView, id);
      if (createAccountCta == null) {
        break missingId;
      }

      id = R.id.debug_menu_hidden_view;
      View debugMenuHiddenView = ViewBindings.findChildViewById(rootView, id);
      if (debugMenuHiddenView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.settingsContentList;
      RecyclerView settingsContentList = ViewBindings.findChildViewById(rootView, id);
      if (settingsContentList == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAccountBinding((ConstraintLayout) rootView, accountDetailsHeadline,
          accountNameSubtitle, accountToolbar, createAccountCta, debugMenuHiddenView, loginButton,
          settingsContentList, version);
    }
    // For example, a layout without loginButton arrives here with id equal to R.id.loginButton.
    // getResourceName then turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
