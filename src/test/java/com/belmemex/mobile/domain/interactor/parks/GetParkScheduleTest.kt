/*
 * Checks GetParkSchedule.generateParkSchedule, which takes the park, its shows and its events as a
 * list of Resources and lays them out as time slots for one day. The repositories are never used
 * on this path, so each one is a dynamic proxy. The park opens at 10 and closes at 18, and every
 * show and event falls into the slot of its start hour.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.Coordinate
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkEventOccurrence
import com.belmemex.mobile.domain.model.park.ParkHours
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.ShowAvailability
import com.belmemex.mobile.domain.model.park.ShowTime
import com.belmemex.mobile.domain.repository.EventsRepository
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityFor
import com.belmemex.mobile.util.PointOfInterestType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.TimeZone

class GetParkScheduleTest {
    private val day = LocalDate.of(2030, 6, 1)

    /**
     * Answers getSelectedDate with the test day and throws UnsupportedOperationException, naming
     * the method, for anything else, so any unexpected repository call fails the test.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == "getSelectedDate") day else throw UnsupportedOperationException(m.name)
        } as T

    /**
     * A whole hour on the test day, e.g. at(12) is 12:00.
     */
    private fun at(hour: Int) = day.atTime(hour, 0)

    /**
     * A show POI with one 30 minute ShowTime per given hour; every other field is null, false or
     * zero.
     */
    private fun show(name: String, vararg hours: Int) = PointOfInterest(
        id = name, name = name, description = null, type = PointOfInterestType.SHOWS, shortDescription = null,
        subtype = null, attractionId = null, productCatalogId = null, passMemberProductCatalogId = null,
        headlineImageId = null, listingImageId = null, logoImageId = null, imageId = null, headlineImageUrl = null,
        listingImageUrl = null, logoImageUrl = null, imageUrl = null, closedImageUrl = null,
        coordinate = Coordinate(0f, 0f), supportsAllDayDining = false, specialtyDining = false,
        onlineOrderingEnabled = false, onlineOrderingUrl = null, additionalDetailsPdfUrl = null, staticMenuUrl = null,
        minimumHeight = 0, accessibilityNotes = null, allergens = null,
        availability = PoiAvailability(name, showAvailability = ShowAvailability(hours.map { ShowTime(at(it), at(it).plusMinutes(30)) }))
    )

    @Test
    fun scheduleSlotsShowsAndTodaysEventsBetweenParkOpenAndClose() {
        val useCase = GetParkSchedule(unused<ParkRepository>(), unused<PointOfInterestRepository>(),
            unused<EventsRepository>(), GetSelectedDate(unused()))
        // The park is open from 10:00 to 18:00 on the test day.
        val hours = ParkHours(day, at(10), at(18), "America/New_York")
        val park = ParkDetails("p1", "Park", "city", "brand", TimeZone.getTimeZone("America/New_York"), listOf(hours),
            "web", "light", 15.0, Coordinate(0f, 0f), Coordinate(0f, 0f), Coordinate(0f, 0f), 0.0, "", "", null)
        // The second occurrence falls a day later, so it must stay out of this day's schedule.
        val event = ParkEvent(id = "e1", name = "Parade", occurrences = listOf(
            ParkEventOccurrence(at(12), at(13)), ParkEventOccurrence(at(12).plusDays(1), at(13).plusDays(1))))

        // The inputs are given in the order park, shows, events.
        val schedule = useCase.generateParkSchedule(listOf(
            Resource.success(park), Resource.success(listOf(show("Zebra", 12, 14), show("Orca", 12))),
            Resource.success(listOf(event))), GetParkSchedule.Params("p1"))

        // 10:00 is opening, 12:00 holds Orca, Zebra and the parade, 14:00 holds Zebra, and 18:00
        // is closing; the end times at 12:30, 13:00 and 14:30 add no slots.
        assertEquals(listOf(at(10), at(12), at(14), at(18)), schedule.schedule.map { it.time })
        // Shows and events share a slot and are sorted by name: Orca, Parade, Zebra.
        assertEquals(listOf("Orca", "Parade", "Zebra"), schedule.schedule[1].items.map { it.name })
        // The opening and closing slots each hold a single park item.
        assertEquals(AvailabilityFor.Parks, schedule.schedule.first().items.single().itemType)
        assertEquals(AvailabilityFor.Parks, schedule.schedule.last().items.single().itemType)
        assertEquals(day, schedule.date)
    }
}
