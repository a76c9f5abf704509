package com.lanvotro.instrument

import android.app.Application
import android.content.Context
import android.webkit.WebView
import com.lanvotro.instrument.internal.JsBridge
import com.lanvotro.instrument.internal.WebViewManager
import org.robolectric.RuntimeEnvironment
import com.lanvotro.collector.StubCollector
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanvoTroCaptureTest {

    companion object {
        val collector: StubCollector = StubCollector().start()

        @JvmStatic
        @AfterClass
        fun stopCollector() = collector.stop()
    }

    @Before
    fun startCapture() {
        val app = RuntimeEnvironment.getApplication()
        val config = JSONObject()
            .put("primary_url", collector.url())
            .put("network", JSONObject().put("mask_headers", org.json.JSONArray().put("Authorization")))
        app.getSharedPreferences("lanvotro", Context.MODE_PRIVATE).edit()
            .putString("config", config.toString()).commit()
        LanvoTro.initialize("example-subscription", "uid", app).disableCrashReporting().start()
    }

    @Test
    fun sendEventReachesTheCollector() {
        LanvoTro.sendEvent(175, "GuideFragment")

        val beacon = collector.await({ it.params["u"] == "qe" && it.body.contains("GuideFragment") }, 5000)
        assertNotNull(beacon)
        assertTrue(beacon!!.body.contains("\"i\":175"))
    }

    @Test
    fun apiCallIsCapturedWithItsHeaderMasked() {
        val client = OkHttpClient.Builder().addNetworkInterceptor(LanvoTro.getOkHttp3Interceptor()).build()
        client.newCall(
            Request.Builder().url(collector.url() + "api/parks").header("Authorization", "Bearer s3cret").build()
        ).execute().close()

        val beacon = collector.await({ it.params["u"] == "qa" && it.body.contains("api\\/parks") }, 5000)
        assertNotNull(beacon)
        assertTrue(beacon!!.body.contains("\"Authorization\":\"****\""))
        assertFalse(beacon.body.contains("s3cret"))
    }

    @Test
    fun webPageConnectIsAnsweredThroughTheBridge() {
        val webView = WebView(RuntimeEnvironment.getApplication())
        WebViewManager.get(webView)
        val bridge = shadowOf(webView).getJavascriptInterface("QMSDKv5") as JsBridge

        bridge.postMessage(
            JSONObject().put("messageId", "m1").put("method", "GET").put("url", "/v1/connect")
                .put("body", JSONObject().put("sub", "example-subscription").toString())
                .put("namespace", "quantum").put("scope", "page").toString()
        )

        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(webView).lastEvaluatedJavascript == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        val js = shadowOf(webView).lastEvaluatedJavascript
        assertNotNull(js)
        assertTrue(js.contains("handleAndroidMessage") && js.contains("m1") && js.contains("ack"))
    }
}
