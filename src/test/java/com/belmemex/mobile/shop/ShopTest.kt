/*
 * Covers the Buy tab's web page and the shop web view screen, feeding WebView callbacks by hand
 * through the shadow's WebViewClient. request() builds a main-frame GET request for any URL, so
 * shouldOverrideUrlLoading can be driven directly. openShop reaches the shop screen through a deep
 * link into the Guide. The Buy test shows that the origin reported to onPageStarted decides
 * whether bridge calls are answered.
 */
package com.belmemex.mobile.shop

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.view.View
import android.widget.EditText
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.R
import com.belmemex.mobile.core.base.WebViewActivity
import com.belmemex.mobile.core.base.main.MainActivity
import com.belmemex.mobile.login.LoginActivity
import com.belmemex.mobile.shop.confirmation.PurchaseConfirmationActivity
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.signup.AccountCreationActivity
import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.openTab
import com.belmemex.mobile.start.StartHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Buy tab and the shop web view from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class)
class ShopTest {
    /**
     * Shop base for the selected park, the prefix that deep links and intercepted pages are built
     * on.
     */
    private val shop = "https://app.example/m/sesame-place/ep-harbor"

    /**
     * Only the URL varies; the other answers describe a user-started, top-level navigation.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun buyTabLoadsItsPageAndAnswersTheBridgeOnlyFromItsOrigin() {
        val buyUrl = StartHost.parkApi.baseUrl + "otter/buy"
        AppRun.returningUser()
        AppRun.flag("mobile_buy_tab", true)
        AppRun.prefs.edit().putString("pref-otter-url", StartHost.parkApi.baseUrl + "otter").commit()
        val activity = AppRun.openTab(R.id.destinationBuy)
        // Waits until the WebView exists and has loaded a page, then returns it.
        val webView = AppRun.until(what = "Buy page") { activity.findViewById<WebView>(R.id.web_view)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        assertEquals(buyUrl, shadowOf(webView).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(buyUrl).contains("mobile_app_agent=android"))

        val bridge = shadowOf(webView).getJavascriptInterface("Android")
        // Looks the method up by name with String parameters, so an overload with other parameter
        // types is never picked.
        fun call(name: String, vararg args: String) = bridge.javaClass.getMethod(name, *args.map { String::class.java }.toTypedArray())
            .apply { isAccessible = true }.invoke(bridge, *args)
        // A page from another origin: the bridge answers the context with an empty string and
        // ignores launch calls.
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://elsewhere.example/", null)
        assertEquals("", call("getInitialBridgeContextJson"))
        call("launchExternalWeb", "https://help.example/")
        // nextStartedActivity is null because nothing was started.
        assertNull(shadowOf(AppRun.app).nextStartedActivity)

        // Back on the Buy page's origin, the same calls are answered and open the in-app web
        // screen.
        shadowOf(webView).webViewClient.onPageStarted(webView, buyUrl, null)
        assertTrue((call("getInitialBridgeContextJson") as String).contains("ep-harbor", ignoreCase = true))
        call("launchExternalWeb", "https://help.example/")
        assertEquals(WebViewActivity::class.java.name, AppRun.started().component?.className)
    }

    private fun openShop(): ShopWebViewActivity {
        AppRun.returningUser()
        val link = "$shop/products/catalog/cat-day-fun"
        // A VIEW intent for a shop link, aimed at the Guide, which starts the shop screen with it.
        AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(AppRun.app, DiscoveryGuideActivity::class.java))
        val shopScreen = Robolectric.buildActivity(ShopWebViewActivity::class.java, AppRun.started()).setup().get()
        // The shop screen loads the deep link unchanged.
        assertEquals(link, AppRun.until(what = "shop page") { shadowOf(shopScreen.webView()).lastLoadedUrl })
        return shopScreen
    }

    private fun ShopWebViewActivity.webView() = findViewById<WebView>(R.id.webContent)!!

    @Test
    fun shopTurnsItsConfirmationPageIntoTheConfirmationScreen() {
        val webView = openShop().webView()
        // The intercepted confirmation URL opens the confirmation screen, which shows the order
        // number from its query.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("$shop/checkout/confirmation?ordernum=EP2077"))
        val confirmation = Robolectric.buildActivity(PurchaseConfirmationActivity::class.java, AppRun.started()).setup().get()
        assertTrue(AppRun.screenTexts().contains("EP2077"))
        AppRun.click("View purchase")
        // View purchase returns home with the My Visit tab selected.
        AppRun.started().let {
            assertEquals(MainActivity.ACTION_RETURN_HOME, it.action)
            assertEquals(R.id.destinationMyVisit, it.getIntExtra(MainActivity.EXTRA_START_TAB, 0))
        }
        assertTrue(confirmation.isFinishing)
    }

    @Test
    fun shopLoginPageGoesToNativeSignInAndBackToThePageWithTheSession() {
        val shopScreen = openShop()
        val webView = shopScreen.webView()
        // Intercepting the shop login page starts native sign-in instead.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("$shop/account/login?redirectUri=/m/cart"))
        val loginIntent = AppRun.started()
        assertEquals(LoginActivity::class.java.name, loginIntent.component?.className)
        // The calling activity is set so that the login screen can return its result to the shop
        // screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginIntent)
            .also { shadowOf(it.get()).setCallingActivity(shopScreen.componentName) }.setup().get()

        // No account yet: the login screen's sign-up, which ends the sign-in as a success.
        login.findViewById<View>(R.id.createAccountCta)!!.performClick()
        val signUpIntent = AppRun.started()
        val signUp = Robolectric.buildActivity(AccountCreationActivity::class.java, signUpIntent).setup().get()
        signUp.findViewById<EditText>(R.id.usernameField)!!.setText("sam.shop${System.nanoTime()}@example.com")
        signUp.findViewById<EditText>(R.id.passwordField)!!.setText("harbor-2041")
        signUp.findViewById<View>(R.id.createAccountButton)!!.performClick()
        AppRun.until(what = "signed up") { signUp.isFinishing }
        // The sign-up's result is handed to the login screen, which then finishes as well.
        shadowOf(login).receiveResult(signUpIntent, shadowOf(signUp).resultCode, null)
        assertTrue(login.isFinishing)

        // Handing the login's result and intent to the shop screen makes it load the page named by
        // the redirect.
        shadowOf(shopScreen).receiveResult(loginIntent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        val cart = "https://app.example/m/cart"
        AppRun.until(what = "the page after sign-in") { shadowOf(webView).lastLoadedUrl == cart }
        // The session reaches the page as a jwt cookie.
        assertTrue(CookieManager.getInstance().getCookie(cart).contains("jwt="))
    }
}
