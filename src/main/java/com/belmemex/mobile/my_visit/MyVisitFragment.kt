/*
 * Hosts a WebView that loads the pass member web page and lets that page open native screens
 * through a JavaScript bridge. Views emit Actions into a relay that feeds the ViewModel's
 * transformer on an IO thread, and the resulting State values come back on the main thread to
 * accept, which shows the spinner, reveals the content root or opens a survey URL. The Rx graph is
 * built in onCreateView, before onViewCreated pushes LoadPassMemberExperience, so that first
 * action has a subscriber. The page is told to refresh its context through invalidate() on each
 * resume and after a successful native sign-in.
 */
package com.belmemex.mobile.my_visit

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.currentNavDestination
import com.belmemex.mobile.core.navigate
import com.belmemex.mobile.core.base.WebViewActivity
import com.belmemex.mobile.domain.model.web.BridgeContext
import com.belmemex.mobile.login.LoginActivity
import com.belmemex.mobile.my_visit.databinding.FragmentMyVisitBinding
import com.belmemex.mobile.my_visit.my_tickets.MyTicketsFragment
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.signup.AccountCreationActivity
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URL
import javax.inject.Inject

    /**
     * Fragment hosting the pass member web experience and bridging its JavaScript calls to native screens
     */
    @AndroidEntryPoint
    class MyVisitFragment :
        Hilt_MyVisitFragment<FragmentMyVisitBinding>(R.layout.fragment_my_visit), Consumer<State> {

        /* Creates and provides us access to our ViewModel. */
        private val viewModel: MyVisitViewModel by viewModels()

        /**
         * Injected by Hilt; its webUrl is the prefix that launchEComm joins with paths sent by the
         * page.
         */
        @Inject
        lateinit var baseUrlPrefs: BaseUrlPrefs

        /**
         * Serializes the BridgeContext that the page reads through initialBridgeContextJson.
         */
        @Inject
        lateinit var moshi: Moshi

        /**
         * Used by the base class to inflate the view binding; binding is nullable here, so every
         * view access goes through binding?.
         */
        override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyVisitBinding =
            FragmentMyVisitBinding::inflate

        /**
         * A PublishRelay replays nothing to late subscribers and never terminates, so actions sent
         * before setupViewModel subscribes are lost.
         */
        private val actions = PublishRelay.create<Action>()

        /**
         * Held so onDestroyView can detach it; it is also tied to viewLifecycleOwner, which
         * removes it when the view is destroyed.
         */
        private var onBackPressedCallback: OnBackPressedCallback? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Subscribes before the view is returned so the LoadPassMemberExperience action sent
            // from onViewCreated reaches the ViewModel.
            setupViewModel()
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The WebView is configured and its URL load queued first, then the back handler is
            // registered and the load action is sent.
            setUpWebView()
            setUpPassMemberWebExperience()
        }

        override fun onResume() {
            super.onResume()
            // Runs on every resume, including the first, when the page may not have loaded yet.
            refreshPassMemberExperienceContext()
        }

        override fun onDestroyView() {
            // The field is nulled after removal so the callback, which captures the old binding,
            // is no longer referenced.
            onBackPressedCallback?.remove()
            onBackPressedCallback = null
            super.onDestroyView()
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // The request code of the native sign-in flow
            if (requestCode == LoginActivity.LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                // Only a successful sign-in triggers a refresh; cancelled results leave the page
                // as it is.
                refreshPassMemberExperienceContext()
            }
        }

        private fun setUpPassMemberWebExperience() {
            binding?.let {
                // Back first walks the WebView's history. At its start the callback disables
                // itself and re-dispatches the press so the next callback or the activity handles
                // it, and it stays disabled for this view.
                val backPressedCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (it.webView.canGoBack()) {
                            it.webView.goBack()
                        } else {
                            isEnabled = false
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
                onBackPressedCallback = backPressedCallback

                activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

                // Asks the ViewModel to start loading; its State replies drive showLoading and
                // showPassMemberExperience.
                actions.accept(Action.LoadPassMemberExperience)
            }
        }

        /**
         * Receives each State on the main thread; states not matched below are ignored.
         */
        override fun accept(state: State) {
            // Update UI.
            when (state) {
                is State.PassMemberExperienceLoading -> showLoading()
                is State.LaunchPassMemberExperience -> showPassMemberExperience()
                is State.QualtricsSurveyUrlLoaded -> navigateToWebViewActivity(state.qualtricsSurveyUrl)
                else -> // Nothing to see here.
                    Unit
            }
        }

        /* Sets up our Rx graph. */
        private fun setupViewModel() {
            /* Feed our view's event's, a.k.a `actions`, through the ViewModel's `default
     * Transformer`. We listen for changes to model data, `State`, and subscribe to them
     * here in order to update the view. */
            actions.observeOn(Schedulers.io())
                .compose(viewModel.model())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e -> swLogger.record(e, this@MyVisitFragment) }
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
                .subscribe(this@MyVisitFragment)
        }

        /**
         * Does nothing when the fragment has no activity.
         */
        private fun navigateToWebViewActivity(url: String) {
            activity?.let {
                WebViewActivity.launch(
                    it, url
                )
            }
        }

        /**
         * Navigates within the nav graph; the shop destination reads the URL from the
         * "extra:destination_url" argument.
         */
        private fun navigateToShopWebViewActivity(url: String) {
            navigate(R.id.destinationShop, Bundle().apply {
                putString("extra:destination_url", url)
            })
        }

        private fun setUpWebView() {
            binding?.let {
                val webView = it.webView ?: return
                // This is a process-wide switch, so it turns off remote inspection for every
                // WebView in the app, not just this one.
                WebView.setWebContentsDebuggingEnabled(false)
                webView.settings.apply {
                    // The page needs JavaScript for the bridge, plus DOM and database storage for
                    // its own state.
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                }
                // Exposes the inner class to page scripts as the global Android object; only
                // members marked @JavascriptInterface are callable.
                webView.addJavascriptInterface(PassMemberExperienceJavascriptInterface(), "Android")
                // Set cookie to enforce mobile UI
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.setAcceptThirdPartyCookies(webView, true)
                val passMemberExperienceUrl = viewModel.passMemberExperienceUrl
                // The load waits for the cookie callback, so the first request already carries the
                // mobile_app_agent cookie.
                cookieManager.setCookie(
                    passMemberExperienceUrl,
                    createMobileAppAgentCookie(passMemberExperienceUrl)
                ) {
                    webView.loadUrl(passMemberExperienceUrl)
                }
                // Persists the cookie store to disk.
                cookieManager.flush()

                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // isAdded guards against callbacks after the fragment has left its
                        // activity; every finished page load hides the spinner.
                        if (view != null && isAdded) {
                            hideLoading()
                        }
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?,
                    ) {
                        super.onReceivedSslError(view, handler, error)
                    }

                }
            }
        }

        private fun showPassMemberExperience() {
            binding?.passMemberExperienceRoot?.visibility = View.VISIBLE
        }

        private fun refreshPassMemberExperienceContext() {
            // Calls a global invalidate() function defined by the page; the result is discarded by
            // passing a null callback.
            binding?.webView?.evaluateJavascript("invalidate()", null)
        }

        private fun showLoading() {
            binding?.also {
                // The spinner and the WebView are never shown together; hideLoading reverses both
                // flags.
                it.webView.isGone = true
                it.progressSpinner.isVisible = true
            }
        }

        private fun hideLoading() {
            binding?.also {
                it.webView.isVisible = true
                it.progressSpinner.isGone = true
            }
        }

        private fun navigateToPassAndBenefits() {
            val activity = requireActivity()
            val passPortalUrl =
                String.format(
                    getString(R.string.passPortalUrl),
                    viewModel.selectedParkCitySlug
                )
            ShopWebViewActivity.launch(activity, passPortalUrl)
        }

        private fun createMobileAppAgentCookie(url: String): String {
            return "mobile_app_agent=android; domain:." + URL(url).host + "; partition:none; sameSite:none; path=/; isSecure:FALSE; Max-Age=86400; path:\"/\""
        }

        private inner class PassMemberExperienceJavascriptInterface {
            /**
             * Read by the page as a property; each read serializes the ViewModel's current
             * BridgeContext to JSON again.
             */
            @get:JavascriptInterface
            val initialBridgeContextJson: String
                get() = moshi.adapter(BridgeContext::class.java)
                    .toJson(viewModel.getCurrentBridgeContext())

            @JavascriptInterface
            fun launchExternalWeb(url: String) {
                // Opens the URL in a separate in-app WebViewActivity rather than in this WebView.
                navigateToWebViewActivity(url)
            }

            @JavascriptInterface
            fun launchEComm(path: String) {
                // Acts only while this fragment's destination is current, so late or repeated
                // calls from the page do not navigate away from another screen.
                val currentDestinationId = this@MyVisitFragment.currentNavDestination?.id
                if (currentDestinationId != R.id.destinationMyVisit) return
                // The path is appended directly to the configured web base URL, so the page must
                // send a path that fits after it. The page calls on the WebView's own thread;
                // navigation runs on the main thread.
                activity?.runOnUiThread {
                    navigateToShopWebViewActivity(
                        baseUrlPrefs.webUrl + path
                    )
                }
            }

            @JavascriptInterface
            fun launchAccountPage() {
                val currentDestinationId = this@MyVisitFragment.currentNavDestination?.id
                if (currentDestinationId != R.id.destinationMyVisit) return
                // Same destination guard as launchEComm; navigation is posted to the main thread.
                activity?.runOnUiThread { this@MyVisitFragment.navigate(R.id.actionVisitToAccount) }
            }

            @JavascriptInterface
            fun launchNativeSignIn() {
                // Started for a result against this fragment, so onActivityResult sees
                // LOGIN_REQUEST_CODE and refreshes the page.
                LoginActivity.launchForResult(activity ?: return, this@MyVisitFragment)
            }

            @JavascriptInterface
            fun launchNativeSignUp() {
                // Unlike sign-in, sign-up is started without a result; when it finishes, the page
                // is refreshed through onResume instead.
                startActivity(
                    Intent(activity ?: return, AccountCreationActivity::class.java)
                )
            }

            @JavascriptInterface
            fun launchNativeMyPurchasesModal() {
                // Shown as a dialog in the child fragment manager, tagged with the class's simple
                // name.
                MyTicketsFragment().show(
                    childFragmentManager, MyTicketsFragment::class.java.simpleName
                )
            }

            @JavascriptInterface
            fun launchNativeMyPassAndBenefitsModal() {
                // Builds the pass portal URL and opens it in ShopWebViewActivity, outside the nav
                // graph.
                navigateToPassAndBenefits()
            }

            @JavascriptInterface
            fun launchPhoneCall(telephoneNumber: String) {
                // ACTION_DIAL opens the dialer with the number filled in; it places no call itself
                // and needs no call permission.
                activity?.let {
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL, Uri.parse("tel:$telephoneNumber")
                        )
                    )
                }
            }

            @JavascriptInterface
            fun launchLeaveFeedback() {
                // The ViewModel answers with QualtricsSurveyUrlLoaded, which accept opens in
                // WebViewActivity.
                actions.accept(Action.FetchQualtricsSurveyUrl)
            }
        }
    }
