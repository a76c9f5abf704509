package com.belmemex.mobile.analytics

import android.os.SystemClock
import android.view.MotionEvent
import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.StartHost
import com.lanvotro.collector.StubCollector
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The capture SDK as the app starts it (AnalyticsSender.initialize, the API client's interceptor). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class)
class CaptureFromStartTest {
    private fun beacon(kind: String, text: String): StubCollector.Beacon = AppRun.until(what = "$kind beacon with $text") {
        StartHost.collector.beacons().firstOrNull { it.params["u"] == kind && it.body.contains(text) }
    }

    @Test
    fun theFirstScreenItsPageEventAndTheParkApiCallsReachTheCollector() {
        AppRun.launch()
        beacon("qp", "Find your way around")
        beacon("qe", "DiscoveryGuideActivity")
        beacon("qa", "v1\\/park")
    }

    @Test
    fun aTapOnSkipSendsItsTapEvent() {
        val activity = AppRun.launch()
        val skip = AppRun.until(what = "Skip") { AppRun.find(activity.window.decorView, "Skip") }
        val at = IntArray(2).also { skip.getLocationOnScreen(it) }
        val x = at[0] + skip.width / 2f
        val y = at[1] + skip.height / 2f
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        beacon("qc", "Skip")
    }
}
