/*
 * Starts the app with StartHost, whose stub collector records every beacon the capture SDK sends.
 * Tests poll that record through beacon and outOfBand. Taps and drags are sent as MotionEvents
 * through the window's decor view, and the main looper is advanced between moves so the app
 * reacts. The scroll test compares values for keys "sd" and "xs", and for the keys "sd0" to "sd9",
 * before and after drags and after a move to the next screen.
 */
package com.belmemex.mobile.analytics

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.StartHost
import com.belmemex.mobile.start.launchRouted
import com.lanvotro.collector.StubCollector
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The capture SDK as the app starts it (AnalyticsSender.initialize, the API client's interceptor). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class)
class CaptureFromStartTest {
    /**
     * Returns the first recorded beacon whose "u" parameter equals kind and whose body contains
     * text. until keeps polling while this is null.
     */
    private fun beacon(kind: String, text: String): StubCollector.Beacon = AppRun.until(what = "$kind beacon with $text") {
        StartHost.collector.beacons().firstOrNull { it.params["u"] == kind && it.body.contains(text) }
    }

    @Test
    fun theFirstScreenItsPageEventAndTheParkApiCallsReachTheCollector() {
        AppRun.launch()
        beacon("qp", "Find your way around")
        beacon("qe", "DiscoveryGuideActivity")
        // In source this reads v1\/park, which matches a body where the slash is written escaped.
        beacon("qa", "v1\\/park")
    }

    @Test
    fun aTapOnSkipSendsItsTapEvent() {
        val activity = AppRun.launch()
        val skip = AppRun.until(what = "Skip") { AppRun.find(activity.window.decorView, "Skip") }
        // The tap point is the centre of the Skip view on screen.
        val at = IntArray(2).also { skip.getLocationOnScreen(it) }
        val x = at[0] + skip.width / 2f
        val y = at[1] + skip.height / 2f
        val time = SystemClock.uptimeMillis()
        // Both events share one down time, which makes them a single gesture. The up event comes
        // 50 ms after the down.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        beacon("qc", "Skip")
    }

    /** The values of the out-of-band key [key] the collector got, in the order they came. */
    private fun outOfBand(key: String, from: Int = 0): List<Long> = StartHost.collector.beacons().drop(from)
        .filter { it.params["u"] == "qo" }.map { JSONObject(it.body) }.filter { it.getString("k") == key }.map { it.getLong("v") }

    /** A finger dragging [view]'s content up by [dy] pixels through its window's touch dispatch, the app running between the moves. */
    private fun drag(view: View, dy: Int) {
        val decor = view.rootView
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val x = at[0] + view.width / 2f
        // The finger starts 10 px above the view's bottom edge, so the down lands inside the view
        // with room to move up.
        val y = at[1] + view.height - 10f
        val down = SystemClock.uptimeMillis()
        // Every event keeps the same down time and uses the current uptime as its event time.
        // After each event the main looper idles 50 ms so the scroll and the SDK can run.
        fun send(action: Int, toY: Float) {
            decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, toY, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        send(MotionEvent.ACTION_DOWN, y)
        // Ten moves of dy/10 each. For dy = 100 the finger goes to y-10, y-20 and so on up to
        // y-100, and then lifts at y-100.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, y - dy * step / 10f)
        send(MotionEvent.ACTION_UP, y - dy)
    }

    @Test
    fun dragsOnTheGuideSendDeeperScrollDepthsAndTheNextScreenStartsAFreshOne() {
        AppRun.returningUser()
        val activity = AppRun.launchRouted()
        val list = AppRun.until(what = "the Guide's list") {
            // The test waits until the content is more than 400 px taller than the viewport, so
            // that both drags, 100 px and then 300 px, can actually scroll.
            activity.findViewById<NestedScrollView>(com.belmemex.mobile.R.id.scrollView)?.takeIf { it.getChildAt(0).height > it.height + 400 }
        }
        // This is the depth recorded before any drag. It serves as the baseline here and as the
        // value the next screen must start from.
        val first = AppRun.until(what = "the Guide's first depth") { outOfBand("sd").lastOrNull() }
        drag(list, 100)
        val xs1 = AppRun.until(what = "xs after the first drag") { outOfBand("xs").lastOrNull() }
        // last() is safe here because first was already read from this list. takeIf keeps polling
        // until a deeper value comes.
        val sd1 = AppRun.until(what = "sd after the first drag") { outOfBand("sd").last().takeIf { it > first } }
        drag(list, 300)
        AppRun.until(what = "xs after the second drag") { outOfBand("xs").last() > xs1 }
        AppRun.until(what = "sd after the second drag") { outOfBand("sd").last() > sd1 }
        // For each of the keys "sd0" to "sd9` this takes the second value. If any key has fewer
        // than two values, return@until yields null, and polling goes on.
        val shares = AppRun.until(what = "time shares of both drags") { (0..9).map { outOfBand("sd$it").getOrNull(1) ?: return@until null } }
        // Every share must be within 0 to 100, and at least one must be positive. The list is the
        // failure message.
        assertTrue(shares.toString(), shares.all { it in 0..100 } && shares.any { it > 0 })
        // Beacons seen so far are skipped by outOfBand(..., seen), so only the next screen's
        // values count.
        val seen = StartHost.collector.beacons().size
        AppRun.click("Today's schedule")
        assertEquals(first, AppRun.until(what = "the next screen's depth") { outOfBand("sd", seen).lastOrNull() })
    }
}
