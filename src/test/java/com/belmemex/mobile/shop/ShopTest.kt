package com.belmemex.mobile.shop

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.R
import com.belmemex.mobile.core.base.WebViewActivity
import com.belmemex.mobile.core.base.main.MainActivity
import com.belmemex.mobile.login.LoginActivity
import com.belmemex.mobile.shop.confirmation.PurchaseConfirmationActivity
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.StartHost
import com.google.android.material.bottomnavigation.BottomNavigationView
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
    private val shop = "https://app.example/m/sesame-place/ep-harbor"

    private fun started(): Intent = AppRun.until(what = "a started screen") { shadowOf(AppRun.app).nextStartedActivity }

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
        val activity = AppRun.launch()
        AppRun.until(what = "guide") { activity.findViewById<BottomNavigationView>(R.id.bottomNavView)!!.selectedItemId == R.id.flowGuide }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView)!!.selectedItemId = R.id.destinationBuy
        val webView = AppRun.until(what = "Buy page") { activity.findViewById<WebView>(R.id.web_view)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        assertEquals(buyUrl, shadowOf(webView).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(buyUrl).contains("mobile_app_agent=android"))

        val bridge = shadowOf(webView).getJavascriptInterface("Android")
        fun call(name: String, vararg args: String) = bridge.javaClass.getMethod(name, *args.map { String::class.java }.toTypedArray())
            .apply { isAccessible = true }.invoke(bridge, *args)
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://elsewhere.example/", null)
        assertEquals("", call("getInitialBridgeContextJson"))
        call("launchExternalWeb", "https://help.example/")
        assertNull(shadowOf(AppRun.app).nextStartedActivity)

        shadowOf(webView).webViewClient.onPageStarted(webView, buyUrl, null)
        assertTrue((call("getInitialBridgeContextJson") as String).contains("ep-harbor", ignoreCase = true))
        call("launchExternalWeb", "https://help.example/")
        assertEquals(WebViewActivity::class.java.name, started().component?.className)
    }

    @Test
    fun shopTurnsConfirmationIntoTheConfirmationScreenAndLoginIntoNativeSignIn() {
        AppRun.returningUser()
        val link = "$shop/products/catalog/cat-day-fun"
        AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(AppRun.app, DiscoveryGuideActivity::class.java))
        val shopScreen = Robolectric.buildActivity(ShopWebViewActivity::class.java, started()).setup().get()
        val webView = shopScreen.findViewById<WebView>(R.id.webContent)
        assertEquals(link, AppRun.until(what = "shop page") { shadowOf(webView).lastLoadedUrl })

        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("$shop/checkout/confirmation?ordernum=EP2077"))
        val confirmation = Robolectric.buildActivity(PurchaseConfirmationActivity::class.java, started()).setup().get()
        assertTrue(AppRun.screenTexts().contains("EP2077"))
        AppRun.click("View purchase")
        started().let {
            assertEquals(MainActivity.ACTION_RETURN_HOME, it.action)
            assertEquals(R.id.destinationMyVisit, it.getIntExtra(MainActivity.EXTRA_START_TAB, 0))
        }
        assertTrue(confirmation.isFinishing)

        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("$shop/account/login?redirectUri=/m/cart"))
        started().let {
            assertEquals(LoginActivity::class.java.name, it.component?.className)
            assertEquals("https://app.example/m/cart", it.getStringExtra(LoginActivity.REDIRECT_URL))
        }
    }
}
