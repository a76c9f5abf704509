/*
 * Shows shop pages in a WebView driven by a one-way action/state loop. UI events and intercepted
 * navigations are pushed as Actions into a relay, ShopWebViewModel.model() turns them into States
 * on an io thread, and accept() applies each State on the main thread. Startup sends
 * RetrieveCurrentPark; accept maps CurrentParkLoaded to loadDestination, which picks whether to
 * show the member loading screen and then requests LoadUrlWithCookie. CookieLoaded then writes the
 * cookies and loads the page. A JavaScript bridge exposes the current bridge context to the pages.
 */
package com.belmemex.mobile.shop.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelLazy
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses
import com.belmemex.mobile.domain.model.web.BridgeContext
import com.belmemex.mobile.login.LoginActivity
import com.belmemex.mobile.shop.confirmation.PurchaseConfirmationActivity
import com.belmemex.mobile.shop.databinding.ActivityWebviewShopBinding
import com.jakewharton.rxrelay3.PublishRelay
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Set on every loadUrlWithCookie after the session cookie parts. Its domain is fixed, whereas
 * BuyFragment derives the domain from the URL's host.
 */
private const val REV_COOKIE = "rev=; domain:.shop.example; partition:none; " +
  "sameSite:none; path:/; isSecure:FALSE; path:\"/\""
private const val APP_AGENT_COOKIE =
  "mobile_app_agent=android; domain:.shop.example; partition:none; " +
    "sameSite:none; path:/; isSecure:FALSE; path:\"/\""
/**
 * Assigned as the whole user agent, so the WebView's default string is replaced rather than
 * extended.
 */
private const val USER_AGENT_STRING = "android-webview"

/**
 * Shop pages in a web view: the session goes along as cookies (jwt plus the stored session
 * cookie), the shop's login page is replaced by the native sign-in and its purchase confirmation
 * page by the native confirmation screen.
 */
@AndroidEntryPoint
class ShopWebViewActivity : Hilt_ShopWebViewActivity(), Consumer<State> {

    @Inject
    lateinit var isLoggedInWithPasses: IsLoggedInWithPasses

    @Inject
    lateinit var moshi: Moshi

    /**
     * Created on first access, which is the compose in setupViewModel during onCreate.
     */
    private val viewModel: ShopWebViewModel by ViewModelLazy(
        ShopWebViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        ShopWebViewActivityExtrasProducer(null, this)
    )

    private lateinit var binding: ActivityWebviewShopBinding

    /**
     * Everything entering the view model goes through here: start-up, cart refresh on stop, login
     * results, load requests and every link the WebView intercepts.
     */
    private val actions = PublishRelay.create<Action>()

    /**
     * Read from the launching intent. It is also the fallback target after login when
     * LoginActivity returns no redirect URL.
     */
    private var destinationUrl: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewShopBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when launched without the extra; loadUrlWithCookie then returns without loading
        // anything.
        destinationUrl = intent.getStringExtra(EXTRA_DESTINATION_URL)

        binding.webContent.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            userAgentString = USER_AGENT_STRING
        }
        // Uses the same bridge name, "Android", as BuyFragment, so shop pages find the same object
        // in either host.
        binding.webContent.addJavascriptInterface(ShopJavascriptInterface(), "Android")
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(binding.webContent, true)
        }
        setupListeners()
        setupClickListeners()
        setupViewModel()

        // This is sent only after setupViewModel has subscribed, which keeps this ordering
        // necessary.
        actions.accept(Action.RetrieveCurrentPark)
    }

    override fun onStop() {
        super.onStop()
        // Items put in the cart on the shop pages show in the app's cart badge.
        actions.accept(Action.RefreshCart)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the native sign-in the shop page the login page was leading to is loaded with the
        // new session.
        if (requestCode == LoginActivity.LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            actions.accept(Action.LoadUrlWithCookie(data?.getStringExtra(LoginActivity.REDIRECT_URL) ?: destinationUrl))
        }
    }

    /**
     * Runs on the main thread because of the observeOn in setupViewModel, so it can touch views
     * directly.
     */
    override fun accept(state: State) {
        when (state) {
            is State.CurrentParkLoaded -> loadDestination()
            is State.CookieLoaded -> loadUrlWithCookie(state.cookie, state.url)
            is State.WebViewUrlLoaded -> binding.webContent.loadUrl(state.url)
            is State.LoginUrlLoaded -> LoginActivity.launchForResult(this, state.url)
            is State.PurchaseConfirmed -> PurchaseConfirmationActivity.launch(this, state.orderNumber)
            // NoOp is for actions that need no UI change.
            State.NoOp -> Unit
        }
    }

    private fun setupViewModel() {
        // Subscribed at once, so the action sent right after in onCreate is not dropped; the work
        // moves to io.
        actions.observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(this, { e -> handleError(error = e) })
    }

    /**
     * Signed-in pass members see the member loading screen while the shop switches to member
     * prices; food ordering pages load at once.
     */
    private fun loadDestination() {
        val isMfoOrigin = intent.getBooleanExtra(EXTRA_IS_MFO_ORIGIN, false)
        // When isMfoOrigin is true, isLoggedInWithPasses is never called. The check runs on io,
        // and any error counts as false, so the page then loads without the member loading screen.
        Single.fromCallable { !isMfoOrigin && isLoggedInWithPasses() }
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(false)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { useLoadStateDelay ->
                binding.webViewPassMemberLoadingScreen.root.visibility =
                    if (useLoadStateDelay) View.VISIBLE else View.GONE
                actions.accept(Action.LoadUrlWithCookie(destinationUrl, useLoadStateDelay))
            }
    }

    private fun loadUrlWithCookie(cookie: String, url: String?) {
        // The member loading screen is hidden even when the url is null and nothing is loaded.
        binding.webViewPassMemberLoadingScreen.root.visibility = View.GONE
        val target = url ?: return
        val cookieManager = CookieManager.getInstance()
        // An empty cookie comes after a logout: the old session cookies go first.
        if (cookie.isEmpty()) cookieManager.removeAllCookies(null)
        // CookieManager takes one cookie per call, so "jwt=...; <stored cookie>" is set part by part.
        cookie.split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            cookieManager.setCookie(target, it)
        }
        cookieManager.setCookie(target, REV_COOKIE)
        cookieManager.setCookie(target, APP_AGENT_COOKIE)
        // Flushing before loadUrl makes the stored cookies available to the load that follows.
        cookieManager.flush()
        binding.webContent.loadUrl(target)
    }

    private fun setupListeners() {
        binding.webContent.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A request without a URL is left to the WebView by returning false.
                val url = request?.url?.toString() ?: return false
                // Every navigation goes through the view model, which loads it back unless it is
                // the login, confirmation or logout page.
                actions.accept(Action.InterceptWebViewNavigation(url))
                // Returning true cancels the WebView's own load; the page shows only when a
                // WebViewUrlLoaded state calls loadUrl.
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.webViewProgressSpinner.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.webViewProgressSpinner.visibility = View.GONE
                // The toolbar buttons follow the history after every finished page.
                binding.backButton.isEnabled = binding.webContent.canGoBack()
                binding.forwardButton.isEnabled = binding.webContent.canGoForward()
                super.onPageFinished(view, url)
            }
        }
        // Registered with this activity's lifecycle. A back press walks the WebView history and
        // finishes the activity on the first page.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webContent.canGoBack()) {
                    binding.webContent.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { binding.webContent.goBack() }
        binding.forwardButton.setOnClickListener { binding.webContent.goForward() }
        binding.refreshButton.setOnClickListener { binding.webContent.reload() }
        binding.closeButton.setOnClickListener { finish() }
    }

    /**
     * Page scripts call this on a WebView background thread, so getCurrentBridgeContext runs there
     * and not on the main thread.
     */
    private inner class ShopJavascriptInterface {
        @JavascriptInterface
        fun getInitialBridgeContextJson(): String =
            moshi.adapter(BridgeContext::class.java).toJson(viewModel.getCurrentBridgeContext())
    }

    companion object {
        private const val EXTRA_DESTINATION_URL = "extra:destination_url"
        private const val EXTRA_IS_MFO_ORIGIN = "extra:is_mfo_origin"

        /**
         * A true isMfoOrigin makes loadDestination skip the pass check and the member loading
         * screen.
         */
        fun launch(activity: Activity, url: String, isMfoOrigin: Boolean = false) {
            val intent = Intent(activity, ShopWebViewActivity::class.java)
                .putExtra(EXTRA_DESTINATION_URL, url)
                .putExtra(EXTRA_IS_MFO_ORIGIN, isMfoOrigin)
            activity.startActivity(intent)
        }
    }
}
