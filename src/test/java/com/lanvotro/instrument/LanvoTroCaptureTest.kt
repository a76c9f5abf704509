package com.lanvotro.instrument

import android.app.Application
import android.content.Context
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
}
