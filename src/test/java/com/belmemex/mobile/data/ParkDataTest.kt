/*
 * Drives park, point-of-interest, event, schedule, restaurant-hours and route calls through a
 * fresh DataGraph per test and checks what the repositories return from the local server. Most
 * tests select the harbor park first. The schedule and hours tests also make the server fail, to
 * show that cached data is still served.
 */
package com.belmemex.mobile.data

import android.app.Application
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Park, POI, event, schedule and route jobs through the repositories against the stand-in park API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkDataTest {
    private val g = DataGraph()
    /**
     * The next Saturday after today in New York. TemporalAdjusters.next never returns today, so on
     * a Saturday this is a week ahead.
     */
    private val saturday = LocalDate.now(ZoneId.of("America/New_York")).with(TemporalAdjusters.next(DayOfWeek.SATURDAY))

    @After fun tearDown() = g.close()

    private fun selectHarbor() = g.parkRepository.selectPark("EP-HARBOR").blockingAwait()

    @Test fun parkListSelectionDetailsAndLocation() {
        assertEquals(listOf("ep-harbor", "ep-canyon"), g.parkRepository.getAllParks().blockingFirst().map { it.parkId })
        selectHarbor()
        // selectPark was given EP-HARBOR, yet the stored id is expected back in lower case.
        assertEquals("ep-harbor", g.parkRepository.getSelectedParkId().blockingFirst())
        val details = g.parkRepository.getParkDetailsForDate("ep-harbor", date = saturday).blockingFirst().data!!
        // Opening hours come back as date-times on the requested day, here 9:00.
        assertEquals(saturday.atTime(9, 0), details.openHours.first().openTime)
        assertEquals("EP-HARBOR-ANDROID", g.parkRepository.getNativeSalesChannel())
        // These coordinates fall in the canyon park, not the selected harbor park.
        assertEquals("ep-canyon", g.parkRepository.getParkFromLocation(33.401, -111.901).blockingGet()!!.id)
    }

    @Test fun pointsOfInterestWithAvailabilityHoursAndSearch() {
        selectHarbor()
        val pois = g.poiRepository.getAllPointsOfInterest("ep-harbor", true, false).blockingFirst().data!!
        assertEquals(16, pois.size)
        assertTrue(pois.first { it.id == "hp-galley-grill" }.hours!!.isNotEmpty())
        assertTrue(pois.first { it.id == "hp-gull-coaster" }.availability?.waitTime != null)
        assertEquals(listOf("Gull Wing Coaster"), g.poiRepository.filteredSearch("ep-harbor", "gull").blockingGet().map { it.name })
        // 8:00 on the Saturday in New York; the show starts are then checked by hour.
        val showDay = saturday.atTime(8, 0).atZone(ZoneId.of("America/New_York"))
        val shows = g.poiRepository.getPoiAvailability("ep-harbor", "hp-sea-lion-show", showDay).blockingFirst()
        assertEquals(listOf(11, 13, 16), shows.showAvailability!!.showTimes!!.map { it.startTime.hour })
    }

    @Test fun eventsFeaturedAndAddOns() {
        selectHarbor()
        val events = g.eventsRepository.getParkEvents("ep-harbor").blockingFirst()
        assertEquals(setOf("ev-harbor-lights", "ev-pirate-parade", "ev-kite-festival"), events.map { it.id }.toSet())
        assertEquals(setOf("ev-harbor-lights", "ev-kite-festival"),
            g.eventsRepository.getFeaturedParkEvents("ep-harbor").blockingFirst().map { it.id }.toSet())
        val addOns = g.eventsRepository.getAddOns("ep-harbor", "cat-harbor-lights").blockingFirst()
        assertEquals(listOf(12.0, 19.99), addOns.map { it.startingPrice })
    }

    @Test fun scheduleForSelectedDate() {
        selectHarbor()
        g.parkRepository.saveSelectedDate(saturday).blockingAwait()
        val schedule = g.scheduleRepository.getScheduleForDate(saturday, false).blockingGet()
        assertTrue(schedule.items!!.any { it.itemId == "ev-harbor-lights" })
        // The 9:00 opening seen in the park details is formatted as 9:00 AM.
        assertEquals("9:00 AM", g.scheduleMapper.map(schedule).blockingGet().scheduleData!!.openTime)
    }

    @Test fun aStaleScheduleAndItsParkHoursComeFromTheCacheWhenTheServerFails() {
        selectHarbor()
        g.parkRepository.saveSelectedDate(saturday).blockingAwait()
        // A first pass fills the cache with the schedule and with the availability the mapper
        // uses.
        g.scheduleMapper.map(g.scheduleRepository.getScheduleForDate(saturday, false).blockingGet()).blockingGet()
        // Backdating the refresh time for this date and park by 600,000 ms, ten minutes, makes the
        // next call treat the cached schedule as stale.
        g.prefs.edit().putLong("SCHEDULE_REFRESH_TIME$saturday:ep-harbor", System.currentTimeMillis() - 600_000).commit()
        // failNext makes the server answer the next request on that path with a 503, so the items
        // below must come from the cache.
        g.server.failNext("v2/brands/sesame-place/parks/ep-harbor/schedule", 503, "")
        val schedule = g.scheduleRepository.getScheduleForDate(saturday, false).blockingGet()
        assertTrue(schedule.items!!.any { it.itemId == "ev-harbor-lights" })
        g.server.failNext("v2/brands/sesame-place/parks/ep-harbor/availability", 503, "")
        assertEquals("9:00 AM", g.scheduleMapper.map(schedule).blockingGet().scheduleData!!.openTime)
    }

    @Test fun restaurantHoursStayWhenTheirRefreshFails() {
        val hours = g.restaurantHoursRepository
        assertTrue(hours.getHoursForAttraction("ep-harbor", "301").blockingGet().isNotEmpty())
        // Clearing the cache time forces the next read to refresh, and the failing refresh must
        // leave the cached hours in place.
        hours.clearCacheTime()
        g.server.failNext("v1/park/ep-harbor/poi/restaurants", 503, "")
        assertTrue(hours.getHoursForAttraction("ep-harbor", "301").blockingGet().isNotEmpty())
    }

    @Test fun walkingRouteFollowsTheWalkways() {
        val route = g.directionsRepository.getRoute(40.1030, -74.9042, 40.1012, -74.8998, "token").blockingGet()
        assertEquals(7, route.routeCoordinates.size)
        // The route distance is checked to within 1.
        assertEquals(608f, route.routeDistance, 1f)
    }
}
