/*
 * Exposes the app-wide login navigation action to the buy screen by forwarding to
 * NavMainDirections, so both use one action definition.
 */
package com.belmemex.mobile.shop.webview;

import androidx.navigation.NavDirections;

import com.belmemex.mobile.NavMainDirections;

public class BuyFragmentDirections {
  private BuyFragmentDirections() {
  }

  public static NavDirections actionGlobalLogin() {
    return NavMainDirections.actionGlobalLogin();
  }
}
