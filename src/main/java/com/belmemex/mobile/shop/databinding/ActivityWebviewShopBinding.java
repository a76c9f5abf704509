/*
 * Binds the web-shop screen, a LinearLayout root with back, forward, refresh and close controls, a
 * WebView, a progress spinner and an included loading screen. inflate produces the tree and hands
 * it to bind, which finds the children in a fixed order and wraps the included screen in its own
 * PassMemberLoadingScreenBinding. It either returns a binding with every field set or throws
 * naming the first id not found.
 */
package com.belmemex.mobile.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.shop.R;

public final class ActivityWebviewShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageView forwardButton;

  @NonNull
  public final AppCompatImageView refreshButton;

  @NonNull
  public final WebView webContent;

  /**
   * Holds a nested binding rather than a View; its root is the included layout found by
   * webViewPassMemberLoadingScreen, and its own fields reach that screen's subtitle and title.
   */
  @NonNull
  public final PassMemberLoadingScreenBinding webViewPassMemberLoadingScreen;

  @NonNull
  public final ProgressBar webViewProgressSpinner;

  private ActivityWebviewShopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ImageButton closeButton,
      @NonNull AppCompatImageView forwardButton, @NonNull AppCompatImageView refreshButton,
      @NonNull WebView webContent,
      @NonNull PassMemberLoadingScreenBinding webViewPassMemberLoadingScreen,
      @NonNull ProgressBar webViewProgressSpinner) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.forwardButton = forwardButton;
    this.refreshButton = refreshButton;
    this.webContent = webContent;
    this.webViewPassMemberLoadingScreen = webViewPassMemberLoadingScreen;
    this.webViewProgressSpinner = webViewProgressSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent, with parent still used for
    // layout params, and addView below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and stop at the first null, so a later id is searched only
    // after every earlier one was found.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      AppCompatImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      AppCompatImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.webContent;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // Only the root of the included layout is located here, and its children are checked by the
      // nested bind call below.
      id = R.id.webViewPassMemberLoadingScreen;
      View webViewPassMemberLoadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (webViewPassMemberLoadingScreen == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the subtitle or title is missing
      // inside the included screen, so that failure names the inner id and happens before the
      // spinner is looked up.
      PassMemberLoadingScreenBinding binding_webViewPassMemberLoadingScreen = PassMemberLoadingScreenBinding.bind(webViewPassMemberLoadingScreen);

      id = R.id.webViewProgressSpinner;
      ProgressBar webViewProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressSpinner == null) {
        break missingId;
      }

      return new ActivityWebviewShopBinding((LinearLayout) rootView, backButton, closeButton,
          forwardButton, refreshButton, webContent, binding_webViewPassMemberLoadingScreen,
          webViewProgressSpinner);
    }
    // id still holds the lookup that failed, for example R.id.webContent when the WebView is
    // absent, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
