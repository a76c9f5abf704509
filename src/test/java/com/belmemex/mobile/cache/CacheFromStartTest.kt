/*
 * Launches the app twice as a returning user with the "ep-harbor" park and counts the park API
 * requests made between the launches. The second screen must show the park name without asking for
 * the park list or the park details again.
 */
package com.belmemex.mobile.cache

import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.StartHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The caches as the running app uses them: a fresh park list and park details are read back instead
 * of asked for again (the guide reloads POIs and events on purpose each time it opens).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class)
class CacheFromStartTest {
    /**
     * Counts the recorded requests for the park list and for the "ep-harbor" details. The
     * comparison is case-insensitive through lowercase.
     */
    private fun parkRequests() = StartHost.parkApi.requests.count { it.lowercase() in setOf("get /v1/park", "get /v1/park/ep-harbor") }

    @Test
    fun aSecondScreenReadsTheParkFromTheCache() {
        AppRun.returningUser("ep-harbor")
        AppRun.launch()
        AppRun.until(what = "park name") { AppRun.screenTexts().any { "Harbor Point" in it } }
        // This count is taken once the first screen shows the park, so the first load's requests
        // are included.
        val asked = parkRequests()

        val second = AppRun.launch()
        AppRun.until(what = "park name again") { AppRun.texts(second.window.decorView).any { "Harbor Point" in it } }
        // An unchanged count means the second launch sent neither request.
        assertEquals(asked, parkRequests())
    }
}
