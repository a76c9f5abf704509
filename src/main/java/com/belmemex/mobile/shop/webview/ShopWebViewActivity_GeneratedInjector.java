/*
 * Declares the single hook a component uses to fill in a ShopWebViewActivity's injected members.
 */
package com.belmemex.mobile.shop.webview;

public interface ShopWebViewActivity_GeneratedInjector {
  void injectShopWebViewActivity(ShopWebViewActivity shopWebViewActivity);
}
