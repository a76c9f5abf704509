package com.belmemex.mobile.analytics

import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.StartHost
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The capture SDK as the app starts it (AnalyticsSender.initialize, the API client's interceptor). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class)
class CaptureFromStartTest {
    @Test
    fun theFirstScreenAndTheParkApiCallsReachTheCollector() {
        AppRun.launch()
        AppRun.until(what = "onboarding") { AppRun.screenTexts().contains("Find your way around") }
        val page = AppRun.until(what = "page beacon") {
            StartHost.collector.beacons().firstOrNull { it.params["u"] == "qp" && it.body.contains("Find your way around") }
        }
        assertNotNull(page)
        AppRun.until(what = "API beacon") {
            StartHost.collector.beacons().firstOrNull { it.params["u"] == "qa" && it.body.contains("v1\\/park") }
        }
    }
}
