/*
 * Declares the single hook a component uses to fill in a BuyFragment's injected members.
 */
package com.belmemex.mobile.shop.webview;

public interface BuyFragment_GeneratedInjector {
  void injectBuyFragment(BuyFragment buyFragment);
}
