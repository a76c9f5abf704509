/*
 * Binds the visit screen layout, a FrameLayout root holding a WebView and a progress spinner. bind
 * reuses the root as the container field, then looks up the spinner and the web view. A successful
 * binding therefore exposes the same FrameLayout through both getRoot and
 * passMemberExperienceRoot.
 */
package com.belmemex.mobile.my_visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.my_visit.R;

public final class FragmentMyVisitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout passMemberExperienceRoot;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final WebView webView;

  private FragmentMyVisitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout passMemberExperienceRoot, @NonNull ProgressBar progressSpinner,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.passMemberExperienceRoot = passMemberExperienceRoot;
    this.progressSpinner = progressSpinner;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; if attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVisitBinding bind(@NonNull View rootView) {
    // The root cast happens before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any missing child is checked; id is set only for the two child
    // lookups.
    int id;
    missingId: {
      // The root view itself is the pass member experience container.
      FrameLayout passMemberExperienceRoot = (FrameLayout) rootView;

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The same root object fills both rootView and passMemberExperienceRoot.
      return new FragmentMyVisitBinding((FrameLayout) rootView, passMemberExperienceRoot,
          progressSpinner, webView);
    }
    // On a missing spinner or web view, id still holds that view's id, and the exception message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
