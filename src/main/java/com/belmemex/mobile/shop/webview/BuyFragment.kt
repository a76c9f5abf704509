/*
 * Hosts the shop buy page in a WebView inside a fragment. setUpWebView configures the WebView,
 * registers a JavaScript bridge under "Android", sets an app-agent cookie scoped to the buy URL's
 * host, and loads the page only once that cookie is set. The WebViewClient records each page URL
 * in currentPageUrl. Both bridge methods compare that URL's origin with shopUrl before they
 * answer. A spinner is shown on resume while nothing is loaded yet and is hidden when a page
 * finishes or an SSL error arrives. On every resume, and after a successful login, the page's
 * invalidate() script is called.
 */
package com.belmemex.mobile.shop.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.belmemex.mobile.core.base.WebViewActivity
import com.belmemex.mobile.domain.model.web.BridgeContext
import com.belmemex.mobile.login.LoginActivity
import com.belmemex.mobile.shop.R
import com.belmemex.mobile.shop.databinding.FragmentBuyBinding
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL
import javax.inject.Inject

@AndroidEntryPoint
internal class BuyFragment : Hilt_BuyFragment<FragmentBuyBinding>(R.layout.fragment_buy) {

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBuyBinding
    get() = FragmentBuyBinding::inflate

  private val viewModel: BuyViewModel by viewModels()

  @Inject lateinit var moshi: Moshi

  private var onBackPressedCallback: OnBackPressedCallback? = null

  @Volatile private var shopUrl: URL? = null

  /**
   * Set by both onPageStarted and doUpdateVisitedHistory, so history changes that do not load a
   * new page also update it.
   */
  @Volatile private var currentPageUrl: String? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpWebView()
    setUpPassMemberWebExperience()
  }

  override fun onResume() {
    super.onResume()
    // webView.url is null only until the first load starts, so the spinner appears on the first
    // resume only and later resumes keep the page visible.
    if (binding?.webView?.url == null) showLoading()
    refreshWebView()
  }

  override fun onDestroyView() {
    // The callback's closure holds the view binding, so the reference is dropped along with the
    // view.
    onBackPressedCallback?.remove()
    onBackPressedCallback = null
    super.onDestroyView()
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a login that returns RESULT_OK refreshes the page; cancelled logins leave it as is.
    if (requestCode == LoginActivity.LOGIN_REQUEST_CODE
      && resultCode == Activity.RESULT_OK) {
      refreshWebView()
    }
  }

  /**
   * Sets up Shop webview behaviour for PASS MEMBER.
   */
  private fun setUpPassMemberWebExperience() {
    // Without a view there is nothing to navigate, so no callback is registered.
    val safeBinding = binding ?: return
    // Handle back presses to navigate the WebView, not the activity.
    onBackPressedCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (safeBinding.webView.canGoBack()) {
          safeBinding.webView.goBack()
        } else {
          // Disable callback and invoke the normal back behaviour.
          this.isEnabled = false
          // With this callback disabled, the dispatcher hands the press to the next enabled
          // callback or the activity's default. This callback stays disabled afterwards.
          activity?.onBackPressedDispatcher?.onBackPressed()
        }
      }
    }.also { onBackPressedCallback ->
      activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }
  }

  private fun navigateToWebViewActivity(url: String) {
    activity?.apply {
      WebViewActivity.launch(activity = this@apply, url = url)
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun setUpWebView() {
    // Shop webview behaviour for PASS MEMBER.
    val safeBinding = binding ?: return
    // If the binding or WebView is missing, setup stops here and no page is loaded.
    val webSettings: WebSettings = safeBinding.webView?.settings ?: return
    val webView = safeBinding.webView ?: return

    // Disable web debugging.
    WebView.setWebContentsDebuggingEnabled(false)

    // JavaScript Enabled or Disabled.
    webSettings.javaScriptEnabled = true
    // Enable the native DOM storage API
    webSettings.domStorageEnabled = true
    // Enable the native IndexedDB API
    webSettings.databaseEnabled = true
    // Set Caching behaviour
    webSettings.cacheMode = WebSettings.LOAD_DEFAULT

    // Handle JS interface
    safeBinding.webView?.addJavascriptInterface(BuyTabJavascriptInterface(), "Android")
    // Handle Shop specific scenarios.
    val cookieManager = CookieManager.getInstance().apply {
      setAcceptCookie(true)
      setAcceptThirdPartyCookies(webView, true)
    }
    val otterUrl = viewModel.buyUrl
    shopUrl = URL(otterUrl)
    val cookies = createMobileAppAgentCookie(url = otterUrl)
    // The load is placed in the completion callback so the first request already carries the
    // cookie.
    cookieManager.setCookie(otterUrl, cookies) {
      webView.loadUrl(otterUrl)
    }
    // Flush so the cookie is persisted right away.
    cookieManager.flush()

    // Handle Shop webview errors.
    safeBinding.webView?.webViewClient = object : WebViewClient() {

      override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
        currentPageUrl = url
        super.onPageStarted(view, url, favicon)
      }

      override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        currentPageUrl = url
        super.doUpdateVisitedHistory(view, url, isReload)
      }

      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Callbacks can arrive after the fragment is detached; the isAdded check skips UI work
        // then.
        if (view != null && this@BuyFragment.isAdded) {
          hideLoading()
        }
      }

      override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
      ) {
        // The default super call cancels the load, so onPageFinished may never hide the spinner;
        // it is hidden here instead.
        hideLoading()
        super.onReceivedSslError(view, handler, error)
      }
    }
  }

  private fun refreshWebView() {
    // The callback is null, so any return value of the script is discarded.
    binding?.webView?.evaluateJavascript("invalidate()", null)
  }

  private fun showLoading() {
    val safeBinding = binding ?: return
    safeBinding.webView.visibility = View.GONE
    safeBinding.progressSpinner.visibility = View.VISIBLE
  }

  private fun hideLoading() {
    val safeBinding = binding ?: return
    safeBinding.webView.visibility = View.VISIBLE
    safeBinding.progressSpinner.visibility = View.GONE
  }

  /**
   * Creates the app agent cookie value, scoped to the host of the given url.
   * @param url url representation available only at runtime.
   * @return Cookies to be passed to the WebView.
   */
  private fun createMobileAppAgentCookie(url: String): String {
    val host = URL(url).host
    return "mobile_app_agent=android; domain:.$host; partition:none; " +
      "sameSite:none; path=/; isSecure:FALSE; Max-Age=86400; path:\"/\""
  }

  private fun isShopPage(url: String?): Boolean {
    val shop = shopUrl ?: return false
    val page = url?.let { runCatching { URL(it) }.getOrNull() } ?: return false
    return page.protocol.equals(shop.protocol, ignoreCase = true) &&
      page.host.equals(shop.host, ignoreCase = true) &&
      (if (page.port == -1) page.defaultPort else page.port) ==
      (if (shop.port == -1) shop.defaultPort else shop.port)
  }

  /**
   * Page scripts call these methods on a WebView background thread, not the main thread.
   */
  private inner class BuyTabJavascriptInterface() {

    @JavascriptInterface
    fun getInitialBridgeContextJson(): String {
      // Pages from any other origin get an empty string instead of the context.
      if (!isShopPage(currentPageUrl)) return ""
      // currentBridgeContext blocks this bridge thread until GetBridgeContext delivers a value.
      return moshi.adapter(BridgeContext::class.java).toJson(viewModel.currentBridgeContext)
    }

    @JavascriptInterface
    fun launchExternalWeb(url: String) {
      if (!isShopPage(currentPageUrl)) return
      navigateToWebViewActivity(url)
    }
  }
}
