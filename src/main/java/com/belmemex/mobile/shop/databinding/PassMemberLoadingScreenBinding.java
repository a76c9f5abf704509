/*
 * Binds the pass-member loading screen, a ConstraintLayout root with a subtitle and a redirect
 * title. It is either inflated on its own or, through bind, wrapped around an already inflated
 * copy such as the one the web-shop binding finds by id. bind looks up the two texts and throws
 * naming the first one missing.
 */
package com.belmemex.mobile.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.shop.R;

public final class PassMemberLoadingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so both fields point at the layout root.
   */
  @NonNull
  public final ConstraintLayout loadingRoot;

  @NonNull
  public final TextView passMemberSubtitle;

  @NonNull
  public final TextView redirectTitle;

  private PassMemberLoadingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingRoot, @NonNull TextView passMemberSubtitle,
      @NonNull TextView redirectTitle) {
    this.rootView = rootView;
    this.loadingRoot = loadingRoot;
    this.passMemberSubtitle = passMemberSubtitle;
    this.redirectTitle = redirectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassMemberLoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassMemberLoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pass_member_loading_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassMemberLoadingScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root needs no lookup, so it cannot trigger the failure path, and a root that is not a
      // ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout loadingRoot = (ConstraintLayout) rootView;

      id = R.id.pass_member_subtitle;
      TextView passMemberSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (passMemberSubtitle == null) {
        break missingId;
      }

      // Reached only when the subtitle was found; if the title is absent, id holds
      // R.id.redirect_title and the message names that resource.
      id = R.id.redirect_title;
      TextView redirectTitle = ViewBindings.findChildViewById(rootView, id);
      if (redirectTitle == null) {
        break missingId;
      }

      return new PassMemberLoadingScreenBinding((ConstraintLayout) rootView, loadingRoot,
          passMemberSubtitle, redirectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
