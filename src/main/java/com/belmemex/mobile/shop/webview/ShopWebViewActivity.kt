package com.belmemex.mobile.shop.webview

/**
 * The rev value is empty, so the cookie carries only its attributes.
 */
private const val REV_COOKIE = "rev=; domain:.shop.example; partition:none; " +
  "sameSite:none; path:/; isSecure:FALSE; path:\"/\""
private const val APP_AGENT_COOKIE =
  "mobile_app_agent=android; domain:.shop.example; partition:none; " +
    "sameSite:none; path:/; isSecure:FALSE; path:\"/\""
/**
 * Plain token with no version details.
 */
private const val USER_AGENT_STRING = "android-webview"
