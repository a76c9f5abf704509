/*
 * Gives typed access to the six child views of the activity_webview layout. inflate builds the
 * layout and passes the root to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only when all are present; otherwise it throws, naming the first missing
 * id. getRoot returns the ConstraintLayout the lookups started from.
 */
package com.belmemex.mobile.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.core.R;

/**
 * Holds the in-app web page: the WebView, its progress spinner and the back, forward, refresh and close
 * buttons of its bar.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton backButton;

  public final AppCompatImageButton closeButton;

  public final AppCompatImageButton forwardButton;

  public final AppCompatImageButton refreshButton;

  public final WebView webContent;

  public final ProgressBar webViewProgressSpinner;

  private ActivityWebviewBinding(ConstraintLayout rootView, AppCompatImageButton backButton, AppCompatImageButton closeButton, AppCompatImageButton forwardButton, AppCompatImageButton refreshButton, WebView webContent, ProgressBar webViewProgressSpinner) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.forwardButton = forwardButton;
    this.refreshButton = refreshButton;
    this.webContent = webContent;
    this.webViewProgressSpinner = webViewProgressSpinner;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout params from a parent.
   */
  public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params suited to it;
   * attaching is done by hand afterwards. attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  public static ActivityWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebviewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: back, close and forward are found but refresh is not, so id is left at
    // R.id.refreshButton and the message ends in that resource's full name, id/refreshButton.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.forwardButton;
      AppCompatImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }
      id = R.id.refreshButton;
      AppCompatImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }
      id = R.id.webContent;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }
      id = R.id.webViewProgressSpinner;
      ProgressBar webViewProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressSpinner == null) {
        break missingId;
      }
      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, backButton, closeButton, forwardButton, refreshButton, webContent, webViewProgressSpinner);
    }
    // getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
