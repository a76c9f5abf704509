/*
 * Checks how cached data ages through determineDataStaleness, how BelmeMexDateAdapter reads server
 * timestamps under a foreign default locale, and how the park repository serves a fresh cache
 * without a request but surfaces a malformed reply as a parse error. Each test drives a DataGraph
 * built per test instance: its prefs, its server's request log and its park repository.
 */
package com.belmemex.mobile.data

import android.app.Application
import com.belmemex.mobile.data.utils.DataStaleness
import com.belmemex.mobile.data.utils.determineDataStaleness
import com.belmemex.mobile.remote.converters.BelmeMexDateAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import dagger.Lazy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale

/** The cache staleness rules and what a reply the app can't parse does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StalenessAndParsingTest {
    private val g = DataGraph()

    /**
     * JUnit makes a fresh test instance, and so a fresh field value, for every test; closing it
     * here keeps one test's instance from outliving it.
     */
    @After fun tearDown() = g.close()

    @Test fun refreshTimesMakeDataFreshStaleThenExpired() {
        val prefs = Lazy { g.prefs }
        fun staleness(ageMs: Long): DataStaleness {
            // Stores the refresh time as now minus ageMs, and commit writes it synchronously so
            // the read below sees it.
            g.prefs.edit().putLong("KEY", System.currentTimeMillis() - ageMs).commit()
            // A 300_000 ms (five minute) stale limit and a 604_800_000 ms (seven day) expiry
            // limit: 600_000 ms is stale only, and 700_000_000 ms is past both.
            return determineDataStaleness(prefs, "KEY", 300_000L, 604_800_000L).blockingFirst()
        }
        assertEquals(DataStaleness(isStale = false, isExpired = false), staleness(1_000))
        assertEquals(DataStaleness(isStale = true, isExpired = false), staleness(600_000))
        assertEquals(DataStaleness(isStale = true, isExpired = true), staleness(700_000_000))
        // With default limits and a key never written, the result compares equal to true.
        assertEquals(true, determineDataStaleness(prefs, "NEVER_WRITTEN").blockingFirst())
    }

    @Test fun serverTimestampsKeepTheirTimeInAnyDeviceLanguage() {
        val saved = Locale.getDefault()
        try {
            // Korean default locale, so the adapter must read the English AM/PM marker whatever
            // the device language.
            Locale.setDefault(Locale.KOREA)
            fun parsed(text: String) = LocalDateTime.ofInstant(BelmeMexDateAdapter().fromJson(text)!!.toInstant(), ZoneId.of("America/New_York"))
            assertEquals(LocalDateTime.of(2026, 12, 14, 14, 30), parsed("12/14/2026 02:30:00 PM"))
            // Seven fraction digits, but the expected value keeps only the first three, 0.123 s.
            assertEquals(LocalDateTime.of(2026, 12, 14, 14, 30, 0, 123_000_000), parsed("12/14/2026 14:30:00.1234567"))
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test fun freshCacheIsServedWithoutTheNetworkAndUnparsableRepliesFail() {
        val parks = g.parkRepository
        parks.getAllParks().blockingFirst()
        // Request count once the first load has filled the cache; the second load must not add to
        // it.
        val calls = g.server.requests.size
        assertEquals(2, parks.getAllParks().blockingFirst().size)
        assertEquals(calls, g.server.requests.size)
        // Dropping the cache time forces the next load to the server.
        parks.clearCacheTime()
        // A truncated array with a number where a name goes; any of the three parse exceptions
        // below counts as the failure.
        g.server.failNext("v1/park", 200, "[{\"Name\": 1")
        val error = parks.getAllParks().failure()
        assertTrue(error is JsonEncodingException || error is JsonDataException || error is java.io.EOFException)
    }
}
