/*
 * Opens the My Visit tab with its page URL pointed at the park API server, and checks the page
 * load, the JavaScript bridge named Android and the purchases sheet. openMyVisit stores the URL in
 * prefs before opening the tab and waits for the WebView to load. bridge() fetches the registered
 * interface, and call() invokes its methods by reflection. After each call, AppRun.started() shows
 * which screen the bridge opened.
 */
package com.belmemex.mobile.my_visit

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belmemex.mobile.R
import com.belmemex.mobile.core.base.WebViewActivity
import com.belmemex.mobile.detail.AccountDetailActivity
import com.belmemex.mobile.login.LoginActivity
import com.belmemex.mobile.my_visit.my_tickets.MyTicketsFragment
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.signup.AccountCreationActivity
import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.openTab
import com.belmemex.mobile.start.shopPost
import com.belmemex.mobile.start.shopSession
import com.belmemex.mobile.start.signUp
import com.belmemex.mobile.start.StartHost
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.oned.Code128Reader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The My Visit tab from the launcher: its page, the page's bridge, and the my-purchases sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class)
class MyVisitTest {
    private val pageUrl = StartHost.parkApi.baseUrl + "visit"

    private fun openMyVisit(): FragmentActivity {
        AppRun.returningUser()
        // commit() writes at once, so the URL is stored before the tab reads it.
        AppRun.prefs.edit().putString("pref-otter-url", pageUrl).commit()
        val activity = AppRun.openTab(R.id.destinationMyVisit)
        // lastLoadedUrl stays null until the WebView loads a page, and that ends the wait.
        AppRun.until(what = "My Visit page") { shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl }
        return activity
    }

    private fun FragmentActivity.bridge(): Any = shadowOf(findViewById<WebView>(R.id.web_view)).getJavascriptInterface("Android")

    /** Calls the bridge as the page does: on a thread of its own (a WebView's JavaBridge thread), not the main one. */
    private fun Any.call(name: String, vararg args: String): Any? = java.util.concurrent.CompletableFuture.supplyAsync {
        // Takes the first declared method with the name, whatever its parameter types, and opens
        // it to reflection. get() blocks until the call returns and rethrows any failure, wrapped.
        javaClass.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(this, *args)
    }.get()

    /**
     * MyVisitFragment is found one level down, among the child fragments of the top-level
     * fragments.
     */
    private fun FragmentActivity.myVisit(): Fragment = supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.first { it is MyVisitFragment }

    @Test
    fun pageLoadsTheConfiguredUrlWithTheAgentCookieAndIsInvalidatedOnResume() {
        val activity = openMyVisit()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(pageUrl).contains("mobile_app_agent=android"))
        // Resuming the tab runs invalidate() in the page, and it must be the last script
        // evaluated.
        assertEquals("invalidate()", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun bridgeCallsOpenTheirScreens() {
        val activity = openMyVisit()
        val bridge = activity.bridge()
        val json = bridge.call("getInitialBridgeContextJson") as String
        // The context JSON names the selected park, and the assertion message shows the JSON if
        // the check fails.
        assertTrue(json, json.contains("ep-harbor", ignoreCase = true))

        bridge.call("launchExternalWeb", "https://help.example/faq")
        assertEquals(WebViewActivity::class.java.name, AppRun.started().component?.className)
        // The relative path is joined to the shop base, so the shop screen receives a full URL.
        bridge.call("launchEComm", "sesame-place/ep-harbor/products/catalog/cat-day-fun")
        AppRun.started().let {
            assertEquals(ShopWebViewActivity::class.java.name, it.component?.className)
            assertEquals("https://app.example/m/sesame-place/ep-harbor/products/catalog/cat-day-fun", it.getStringExtra("extra:destination_url"))
        }
        bridge.call("launchAccountPage")
        assertEquals(AccountDetailActivity::class.java.name, AppRun.started().component?.className)
        bridge.call("launchNativeSignIn")
        assertEquals(LoginActivity::class.java.name, AppRun.started().component?.className)
        bridge.call("launchNativeSignUp")
        assertEquals(AccountCreationActivity::class.java.name, AppRun.started().component?.className)
        bridge.call("launchNativeMyPassAndBenefitsModal")
        assertEquals("https://shop.example/harbor-point/pass-portal", AppRun.started().getStringExtra("extra:destination_url"))
        bridge.call("launchPhoneCall", "5550142")
        // The dialer opens with a tel: URI, so no call is placed.
        AppRun.started().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:5550142", it.dataString) }
        bridge.call("launchLeaveFeedback")
        assertTrue(AppRun.started().getStringExtra("extra:destination_url").orEmpty().startsWith("https://survey.example/jfe/form/SURVEY_ID"))

        // Signed out, the purchases sheet closes itself.
        bridge.call("launchNativeMyPurchasesModal")
        // With no signed-in user, the sheet removes itself, so the wait ends when no
        // MyTicketsFragment is left.
        AppRun.until(what = "sheet dismissed") { activity.myVisit().childFragmentManager.fragments.none { it is MyTicketsFragment } }
    }

    @Test
    fun myPurchasesListsTheSignedInUsersOrders() {
        val activity = openMyVisit()
        activity.bridge().call("launchNativeSignUp")
        // nanoTime gives each run a new address, so the sign-up never meets an existing account.
        AppRun.signUp(AppRun.started(), "sam.visit${System.nanoTime()}@example.com")

        // The order is made after the sign-up, so it belongs to the account now signed in.
        val order = buyOnTheShop()
        activity.bridge().call("launchNativeMyPurchasesModal")
        val sheet = AppRun.until(what = "sheet") { activity.myVisit().childFragmentManager.fragments.firstOrNull { it is MyTicketsFragment } }
        // Orders arrive after the sheet opens, so the wait ends once the order number shows in its
        // texts.
        AppRun.until(what = "order $order in the sheet") { AppRun.texts(sheet.requireView()).contains(order) }
        // The ticket's barcode is drawn as CODE_128 and reads back as the number shown under it.
        val bitmap = (sheet.requireView().findViewById<ImageView>(R.id.itemBarcode)!!.drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with packed ARGB ints, the layout
        // RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // HybridBinarizer reduces luminance to black and white, and Code128Reader reads the bar
        // pattern from a row. It throws if no barcode is found.
        val read = Code128Reader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(sheet.requireView().findViewById<TextView>(R.id.itemBarcodeNumber)!!.text.toString(), read.text)
    }

    /** A purchase as the shop site makes it: the stand-in server's cart and checkout, for the last account. */
    private fun buyOnTheShop(): String {
        val token = AppRun.shopSession()
        AppRun.shopPost("v1/ecomm/cart", """{"GFPId":"gfp-cabana"}""", token)
        // Adds one item, checks out, and takes the first OrderNumber value of word characters from
        // the reply. The !! fails the test if there is none.
        return Regex("\"OrderNumber\":\"(\\w+)\"").find(AppRun.shopPost("v1/ecomm/checkout", "{}", token))!!.groupValues[1]
    }
}
