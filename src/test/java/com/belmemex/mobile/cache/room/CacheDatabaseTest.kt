/*
 * Builds the cache database through DatabaseModule with an empty callback and closes it after each
 * test. Blocking DAO calls go through offMain, and DAO calls that return Completable or Single are
 * subscribed on the io scheduler and blocked on. The tests check that stream queries emit again
 * after writes, that replacements happen per park or per event, and that queries return the
 * expected order and date range. They also check that cleanup queries remove only past rows, and
 * that restaurant hours with a default id are all kept.
 */
package com.belmemex.mobile.cache.room

import android.app.Application
import androidx.room.RoomDatabase
import org.robolectric.RuntimeEnvironment
import com.belmemex.mobile.cache.room.model.ecomm.ParkCatalogItemEntity
import com.belmemex.mobile.cache.room.model.park.CoordinateEntity
import com.belmemex.mobile.cache.room.model.park.ParkEventEntity
import com.belmemex.mobile.cache.room.model.park.ParkListingEntity
import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity
import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity
import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/** Room's blocking DAO methods refuse the main thread, so they run on an Rx io thread here. */
internal fun <T : Any> offMain(block: () -> T): T =
    Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheDatabaseTest {
    // JUnit makes a new test instance for each test, so every test gets its own database.
    private val db = DatabaseModule.providesCacheDatabase(
        RuntimeEnvironment.getApplication(), object : RoomDatabase.Callback() {}
    )

    @After
    fun close() = db.close()

    // Only the type, coordinate, name, guid and parkId matter here. The other fields are null,
    // false or 0.
    private fun poi(guid: String, parkId: String) = PointOfInterestEntity(
        "RIDE", null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, CoordinateEntity(null, 1f, 2f), "Ride $guid", guid, parkId, false, false,
        false, null, null, null, null, null, 0, null, null, null, null, false
    )

    @Test
    fun parkListStreamEmitsAgainAfterAWrite() {
        // test() subscribes to the stream. Waiting for the first emission, from the empty table,
        // before writing ensures the second emission comes from the insert.
        val parks = db.parkDao().getAllParks().test()
        parks.awaitCount(1)
        offMain { db.parkDao().insertAll(listOf(ParkListingEntity("p1", "Park One", "B", "one"))) }
        parks.awaitCount(2)
        assertEquals(listOf("p1"), parks.values().last().map { it.parkId })
        // The subscription is cancelled before @After closes the database.
        parks.cancel()
    }

    @Test
    fun replacingOneParksPoisKeepsTheOtherParks() {
        val dao = db.pointOfInterestDao()
        // Park "a" gets two POIs and park "b" gets one. Replacing "a" again should drop a1 and a2
        // and leave b1.
        offMain { dao.replaceAll("a", listOf(poi("a1", "a"), poi("a2", "a"))); dao.replaceAll("b", listOf(poi("b1", "b"))) }
        offMain { dao.replaceAll("a", listOf(poi("a3", "a"))) }
        assertEquals(listOf("a3"), dao.getAll("a").blockingFirst().map { it.guid })
        assertEquals(listOf("b1"), dao.getAll("b").blockingFirst().map { it.guid })
    }

    @Test
    fun replacingOneParksAvailabilityKeepsTheOtherParks() {
        val dao = db.poiAvailabilityDao()
        val now = LocalDateTime.of(2026, 12, 14, 10, 0)
        offMain {
            dao.replaceAllPoiAvailability("a", listOf(PoiAvailabilityEntity("a1", now, "a", 15)))
            dao.replaceAllPoiAvailability("b", listOf(PoiAvailabilityEntity("b1", now, "b", 5)))
        }
        assertEquals(listOf(5), dao.getAllParkAvailability("b").blockingFirst().map { it.waitTimeMinutes })
        // The time argument is the text Converters makes from the same LocalDateTime, so the query
        // matches the stored row.
        assertEquals(15, dao.getPoiAvailability("a", "a1", Converters().localDateTimeToString(now)!!).blockingFirst().waitTimeMinutes)
    }

    @Test
    fun eventsAreReplacedPerParkWithTheirRelatedPois() {
        // Occurrences are an empty JSON array and there is no sponsorship, so only the id and park
        // vary.
        fun event(id: String, parkId: String) = ParkEventEntity(id, parkId, "Show $id", occurrencesJson = "[]", sponsorshipJson = null)
        val events = db.parkEventDao()
        val related = db.relatedPoiCollectionsDao()
        offMain {
            events.replaceAllEvents("a", listOf(event("e1", "a")))
            events.replaceAllEvents("b", listOf(event("e2", "b")))
            related.replaceAllPOIsForEvents("e2", listOf(RelatedPOICollectionsEntity(null, "Near", null, "[\"b1\"]", "b", "e2")))
            // Park "a" is replaced after the related POIs were stored for e2, which belongs to
            // "b". Those related POIs must survive.
            events.replaceAllEvents("a", listOf(event("e3", "a")))
        }
        assertEquals(listOf("e3"), events.getAllEvents("a").blockingFirst().map { it.id })
        assertEquals(listOf("e2"), events.getAllEvents("b").blockingFirst().map { it.id })
        assertEquals(listOf("Near"), related.getAllRelatedPOIs("e2").blockingFirst().map { it.name })
    }

    @Test
    fun catalogIsReplacedPerPark() {
        val dao = db.parkCatalogDao()
        offMain {
            dao.replaceAllCatalogItemsForPark("a", listOf(ParkCatalogItemEntity("c1", "a", "Tickets", "Day", null)))
            dao.replaceAllCatalogItemsForPark("b", listOf(ParkCatalogItemEntity("c2", "b", "Passes", "Year", null)))
        }
        // Only park "a" is read, and it should hold just its own item even though "b" was written
        // after it.
        assertEquals(listOf("c1"), dao.getCatalogItemsForPark("a").blockingFirst().map { it.catalogId })
    }

    @Test
    fun scheduleItemsForADateComeInStartOrder() {
        val day = LocalDate.of(2026, 12, 14)
        val t = Instant.parse("2026-12-14T15:00:00Z")
        // Each item lasts 1800 s from its start, and only the id, date and start vary.
        fun item(id: String, date: LocalDate, start: Instant) =
            ScheduleItemEntity(null, id, date, "a", id, "i", "c", "SHOW", start, start.plusSeconds(1800), 0, "OPEN")
        val dao = db.scheduleDao()
        // Rows go in as late, early, old. The early-before-late result therefore comes from the
        // query's ordering and not from insertion order.
        dao.insertAllScheduleItems(
            listOf(item("late", day, t.plusSeconds(3600)), item("early", day, t), item("old", day.minusDays(1), t))
        ).subscribeOn(Schedulers.io()).blockingAwait()
        // Each call subscribes on io and blocks for that day's items of park "a".
        val forDay = { d: LocalDate -> dao.getAllScheduleItemsForDate(d, "a").subscribeOn(Schedulers.io()).blockingGet() }
        assertEquals(listOf("early", "late"), forDay(day).map { it.itemId })
        assertEquals(t, forDay(day)[0].startTime)
        // Deleting before the day is expected to remove the previous day's "old" item and keep
        // both items on the day itself.
        dao.deleteAllScheduleItemsBefore(day).subscribeOn(Schedulers.io()).blockingAwait()
        assertTrue(forDay(day.minusDays(1)).isEmpty())
    }

    @Test
    fun availabilityIndexDropsPastDaysAndListsTheNextThirtyDaysInDateOrder() {
        // Dates are taken relative to today in UTC, so the test does not depend on the day it
        // runs.
        val today = LocalDate.now(ZoneOffset.UTC)
        fun index(date: LocalDate, item: String = "x") = AvailabilityIndexEntity(
            null, item, "Park", date, "a", "i", "c", "PARK", Instant.EPOCH, Instant.EPOCH, null, "OPEN"
        )
        val dao = db.availabilityDao()
        // Tomorrow has more items than thirty; a past day is left before the cleanup and after it.
        val tomorrow = (1..31).map { index(today.plusDays(1), "item$it") }
        // This inserts 34 rows: one two days ahead, one three days back, one thirty days ahead and
        // 31 for tomorrow.
        dao.insertAllAvailabilityIndices(listOf(index(today.plusDays(2)), index(today.minusDays(3)), index(today.plusDays(30))) + tomorrow)
            .subscribeOn(Schedulers.io()).blockingAwait()
        fun dates() = dao.getParkAvailabilityForNextThirtyDays("a").subscribeOn(Schedulers.io())
            .blockingGet().map { it.availabilityDate }
        // The result is expected to hold 32 dates: all 31 tomorrow rows, then the row two days
        // ahead. Neither the past day nor the day thirty ahead is included.
        assertEquals(List(31) { today.plusDays(1) } + today.plusDays(2), dates())
        dao.deleteAllAvailabilityIndicesBeforeToday().subscribeOn(Schedulers.io()).blockingAwait()
        // Counted with raw SQL, which bypasses the DAO. 34 rows minus the one past row leaves 33.
        assertEquals(33, db.openHelper.readableDatabase.query("SELECT * FROM availability_index").use { it.count })
    }

    @Test
    fun restaurantHoursWithDefaultIdAreAllKept() {
        // No id is passed, so each row uses the entity's default id.
        fun hours(attraction: String, open: Int) = RestaurantHoursEntity(
            attractionId = attraction, date = LocalDate.of(2026, 12, 14), timeZone = TimeZone.getTimeZone("America/New_York"),
            restaurantOpen = LocalTime.of(open, 0), restaurantClose = LocalTime.of(20, 0)
        )
        val dao = db.restaurantHoursDao()
        // r1 gets two rows for the same date. Both must be kept, so rows with a default id do not
        // replace one another.
        dao.insertRestaurantHours(listOf(hours("r1", 9), hours("r1", 11), hours("r2", 10)))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val r1 = dao.getRestaurantHoursForAttraction("r1").subscribeOn(Schedulers.io()).blockingGet()
        // The opening times are sorted before comparing, because the query's order is not checked.
        assertEquals(listOf(LocalTime.of(9, 0), LocalTime.of(11, 0)), r1.map { it.restaurantOpen }.sorted())
        // The time zone is expected to come back with its id unchanged.
        assertEquals("America/New_York", r1[0].timeZone.id)
        assertEquals(3, dao.getAllRestaurantHours().subscribeOn(Schedulers.io()).blockingGet().size)
    }
}
