/*
 * Hilt_WebViewActivity casts its component to this type and calls the single method with itself.
 */
package com.belmemex.mobile.core.base;

/**
 * Hilt calls this to inject the activity's fields.
 */
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
