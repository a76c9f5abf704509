/*
 * Gives the shop web view activity the app-wide login navigation action by forwarding to
 * NavMainDirections, so both share one definition.
 */
package com.belmemex.mobile.shop.webview;

import androidx.navigation.NavDirections;

import com.belmemex.mobile.NavMainDirections;

public class ShopWebViewActivityDirections {
  private ShopWebViewActivityDirections() {
  }

  public static NavDirections actionGlobalLogin() {
    return NavMainDirections.actionGlobalLogin();
  }
}
