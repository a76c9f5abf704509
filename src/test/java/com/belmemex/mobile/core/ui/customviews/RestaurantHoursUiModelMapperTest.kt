/*
 * Checks the open or closed text that the restaurant hours mapper produces, turned into strings
 * from the app's resources under Robolectric. The fixture has two days of hours in the New York
 * zone, opening 11:00 to 21:30 today and 10:30 to 20:00 the next day. textAt fixes the mapper's
 * device time at a given restaurant-local time, expressed in UTC, and joins the open/closed string
 * with the info string. One test instead uses the real clock, picking a zone where it is near
 * noon.
 */
package com.belmemex.mobile.core.ui.customviews

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.belmemex.mobile.core.R
import com.belmemex.mobile.domain.model.park.RestaurantHours
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestaurantHoursUiModelMapperTest {
    private val zone = TimeZone.getTimeZone("America/New_York")
    private val today = LocalDate.of(2030, 6, 3) // a Monday
    private val hours = listOf(
        RestaurantHours(today, zone, LocalTime.of(11, 0), LocalTime.of(21, 30)),
        RestaurantHours(today.plusDays(1), zone, LocalTime.of(10, 30), LocalTime.of(20, 0)),
    )

    private fun textAt(time: LocalTime, list: List<RestaurantHours> = hours, condensed: Boolean = false): String {
        val mapper = RestaurantHoursUiModelMapper()
        // The device time is the restaurant-local time moved to UTC, so the mapper has to bring it
        // back into the restaurant's zone; while daylight time applies, 9:00 local is 13:00 UTC.
        mapper.currentDeviceDateTime = ZonedDateTime.of(today, time, zone.toZoneId()).withZoneSameInstant(ZoneId.of("UTC"))
        val model = mapper.map(RestaurantHoursUiModelMapper.Params(list, condensedWeekdayName = condensed))
        val context = RuntimeEnvironment.getApplication()
        val openClosed = context.getString(model.openCloseTextRes)
        // Without an info string only the open/closed text is returned, which is how a closed day
        // reads as just "Closed".
        return model.infoTextRes?.let { "$openClosed · " + context.getString(it, model.infoTextArg) } ?: openClosed
    }

    @Test
    fun openAndClosedTextFollowTheRestaurantClock() {
        // 9:00 is before the 11:00 opening, 12:00 lies inside the hours, and 22:00 is after the
        // 21:30 close, so the next day's opening is shown with its weekday, shortened when
        // condensed.
        assertEquals("Closed · Opens at 11AM", textAt(LocalTime.of(9, 0)))
        assertEquals("Open · Closes at 9:30PM", textAt(LocalTime.of(12, 0)))
        assertEquals("Closed · Opens at 10:30AM Tuesday", textAt(LocalTime.of(22, 0)))
        assertEquals("Closed · Opens at 10:30AM Tue", textAt(LocalTime.of(22, 0), condensed = true))
    }

    @Test
    fun equalOpenAndCloseTimesMeanClosedAllDay() {
        // Opening and closing at the same time leaves no info line at all.
        val closedToday = listOf(RestaurantHours(today, zone, LocalTime.NOON, LocalTime.NOON))
        assertEquals("Closed", textAt(LocalTime.of(12, 0), closedToday))
    }

    @Test
    fun aMapperKeptPastTheOpeningTimeShowsOpen() {
        // A zone where it is about noon now, so the day does not turn during the test.
        val utcMinute = LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60
        // The offset puts local time near 12:00 and stays between -720 and 719 minutes: at 10:00
        // UTC (minute 600) it is floorMod(840, 1440) - 720 = 120 minutes, and at 23:00 UTC (minute
        // 1380) it is 60 - 720 = -660.
        val noonZone = TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((Math.floorMod(720 - utcMinute + 720, 1440) - 720) * 60))
        val mapper = RestaurantHoursUiModelMapper()
        val now = ZonedDateTime.now(noonZone.toZoneId())
        // Opens 50 ms after the mapper was created; the 100 ms sleep puts the map call after
        // opening, so the test passes only if the mapper takes the time when map runs.
        val opensSoon = listOf(RestaurantHours(now.toLocalDate(), noonZone, now.toLocalTime().plusNanos(50_000_000), LocalTime.of(23, 0)))
        Thread.sleep(100)
        assertEquals(R.string.open, mapper.map(RestaurantHoursUiModelMapper.Params(opensSoon)).openCloseTextRes)
    }

    @Test
    fun noHoursRendersNothing() {
        // An empty list gives a model that is not rendered, reads closed and has no info text.
        val model = RestaurantHoursUiModelMapper().map(RestaurantHoursUiModelMapper.Params(emptyList()))
        assertFalse(model.shouldRender)
        assertEquals(R.string.closed, model.openCloseTextRes)
        assertNull(model.infoTextRes)
    }
}
