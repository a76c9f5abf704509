/*
 * Robolectric tests of the capture SDK. Before each test, a config holding the collector URL and a
 * header to mask is committed to the "lanvotro" preferences, and the SDK is initialized and
 * started against the StubCollector that StartHost shares. The tests then check what leaves the
 * SDK: page beacons ("qp") from an activity, API beacons ("qa") from the OkHttp interceptor,
 * scripts its web bridge runs in a WebView, and accessibility actions on a wrapped view. The SDK
 * works on its own worker thread, so results are polled against a deadline, and a helper returns
 * null once its deadline passes.
 */
package com.lanvotro.instrument

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import java.time.Duration
import org.robolectric.Robolectric
import android.content.Context
import android.webkit.WebView
import com.lanvotro.instrument.internal.JsBridge
import com.lanvotro.instrument.internal.MessageFactory
import com.lanvotro.instrument.internal.QmAccessibilityDelegate
import com.lanvotro.instrument.internal.QuantumWebBridge
import com.lanvotro.instrument.internal.SessionListener
import com.lanvotro.instrument.internal.WebViewLogger
import com.lanvotro.instrument.internal.WebViewManager
import org.robolectric.RuntimeEnvironment
import com.lanvotro.collector.StubCollector
import com.belmemex.mobile.start.StartHost
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A screen with a text, a password field and a button. */
class SignInActivity : Activity() {
    /**
     * Assigned in onCreate, so it is only usable after the activity has been created.
     */
    lateinit var button: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A platform id gives the button a stable identity.
        button = Button(this).apply { text = "Sign in"; id = android.R.id.button1 }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@SignInActivity).apply { text = "Welcome to the park" })
            addView(EditText(this@SignInActivity).apply {
                // The password variation marks this field as a password, so its text must be
                // masked in the captured page.
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                setText("hunter22")
            })
            addView(button)
        })
    }
}

/**
 * The test runs in a plain Application rather than the app's own application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanvoTroCaptureTest {

    companion object {
        // The SDK is one per process and keeps the collector it started with: the same one as the
        // start's, whichever test class starts it first in this JVM.
        val collector: StubCollector get() = StartHost.collector
    }

    /**
     * Runs before every test, so each test starts with a fresh config and a started SDK.
     */
    @Before
    fun startCapture() {
        val app = RuntimeEnvironment.getApplication()
        val config = JSONObject()
            .put("primary_url", collector.url())
            .put("network", JSONObject().put("mask_headers", org.json.JSONArray().put("Authorization")))
        // commit() writes synchronously, so the config is stored before initialize and start run
        // on the next line.
        app.getSharedPreferences("lanvotro", Context.MODE_PRIVATE).edit()
            .putString("config", config.toString()).commit()
        // The test uses the crash-reporting-free setup.
        LanvoTro.initialize("example-subscription", "uid", app).disableCrashReporting().start()
    }

    /**
     * Polls for up to 8 s. Each round advances the main looper by 100 ms so that posted UI work
     * runs, looks for a "qp" beacon containing the text, and sleeps 50 ms of real time to let the
     * worker send.
     */
    private fun awaitPage(text: String): StubCollector.Beacon? {
        val deadline = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            collector.beacons().firstOrNull { it.params["u"] == "qp" && it.body.contains(text) }?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The script the SDK's bridge last ran in [webView], once it has run one (it runs on the SDK's worker). */
    private fun awaitScript(webView: WebView): String? {
        // The main looper is not idled here, because the script is run from the SDK's worker.
        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(webView).lastEvaluatedJavascript == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        return shadowOf(webView).lastEvaluatedJavascript
    }

    @Test
    fun openingAScreenSendsItsPageWithThePasswordMasked() {
        // Creating, starting and resuming the activity is enough to trigger a page capture.
        Robolectric.buildActivity(SignInActivity::class.java).setup()

        val page = awaitPage("Welcome to the park")
        assertNotNull(page)
        assertTrue(page!!.body.contains("Sign in"))
        // The typed password must not appear, and the masked form must appear instead.
        assertFalse(page.body.contains("hunter22"))
        assertTrue(page.body.contains("********"))
    }

    @Test
    fun apiCallIsCapturedWithItsHeaderMasked() {
        // It is added as a network interceptor, so it sees the request with its real headers on
        // its way to the collector.
        val client = OkHttpClient.Builder().addNetworkInterceptor(LanvoTro.getOkHttp3Interceptor()).build()
        client.newCall(
            Request.Builder().url(collector.url() + "api/parks").header("Authorization", "Bearer s3cret").build()
        ).execute().close()

        // org.json escapes "/" as "\/", so the path is matched in its escaped form.
        val beacon = collector.await({ it.params["u"] == "qa" && it.body.contains("api\\/parks") }, 5000)
        assertNotNull(beacon)
        // Authorization is listed in the config's mask_headers, so its value must appear as four
        // asterisks.
        assertTrue(beacon!!.body.contains("\"Authorization\":\"****\""))
        assertFalse(beacon.body.contains("s3cret"))
    }

    @Test
    fun aGraphQlErrorsNumericStatusIsTheCapturedStatus() {
        // Application interceptors run in the order they are added, so the SDK's interceptor sees
        // the canned 200 response that the second one builds without any network call.
        val client = OkHttpClient.Builder().addInterceptor(LanvoTro.getOkHttp3Interceptor()).addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"errors":[{"message":"denied","status":401}]}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        client.newCall(Request.Builder().url(collector.url() + "graphql")
            .post("""{"query":"query GetPark { park { id } }"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()

        val beacon = collector.await({ it.params["u"] == "qa" && it.body.contains("GetPark") }, 5000)
        assertNotNull(beacon)
        // The captured status must be the GraphQL error's 401, not the HTTP 200.
        assertTrue(beacon!!.body, beacon.body.contains("\"s\":401"))
    }

    @Test
    fun theSessionContextReachesThePageAsJson() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        val listener = object : SessionListener {
            override fun onMessage(jsonPayload: String) = Unit
            override fun onPageStart() = Unit
            override fun onStop() = Unit
        }
        // The bridge is built directly with a listener that does nothing. The user value contains
        // quotes to exercise JSON escaping on the way into the script.
        QuantumWebBridge(webView, MessageFactory("example-subscription"), "context-1", WebViewLogger("view"), listener)
            .sendContext("session-1", "guest \"7\"", true, QuantumWebBridge.AckCallback("set-context"))

        val js = awaitScript(webView)
        // The script's argument after "handleAndroidMessage(" starts with a JSON string literal.
        // JSONTokener reads just that string, which holds the message JSON, and its "body" field
        // is again a JSON string.
        val message = JSONObject(JSONTokener(js!!.substringAfter("handleAndroidMessage(")).nextValue() as String)
        val context = JSONObject(message.getString("body"))
        assertEquals("session-1", context.getString("session"))
        assertEquals("guest \"7\"", context.getString("user"))
        assertEquals("context-1", context.getString("contextId"))
    }

    @Test
    fun webPageConnectIsAnsweredThroughTheBridge() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        // Getting the manager for the WebView registers the "QMSDKv5" JavaScript interface that
        // the next line reads from the shadow.
        WebViewManager.get(webView)
        val bridge = shadowOf(webView).getJavascriptInterface("QMSDKv5") as JsBridge

        bridge.postMessage(
            JSONObject().put("messageId", "m1").put("method", "GET").put("url", "/v1/connect")
                .put("body", JSONObject().put("sub", "example-subscription").toString())
                .put("namespace", "quantum").put("scope", "page").toString()
        )

        val js = awaitScript(webView)
        assertNotNull(js)
        // The answer script must carry the request's messageId and an acknowledgment.
        assertTrue(js!!.contains("handleAndroidMessage") && js.contains("m1") && js.contains("ack"))
    }

    @Test
    fun aWrappedViewKeepsItsCustomAccessibilityAction() {
        val view = View(RuntimeEnvironment.getApplication())
        var opened = false
        // The returned action id is what performAccessibilityAction is called with below.
        val action = ViewCompat.addAccessibilityAction(view, "Open") { _, _ -> opened = true; true }
        // The view's existing delegate is wrapped, and the custom action must still reach its
        // handler through the wrapper.
        view.accessibilityDelegate = QmAccessibilityDelegate(view.accessibilityDelegate, null)

        assertTrue(view.performAccessibilityAction(action, null))
        assertTrue(opened)
    }
}
