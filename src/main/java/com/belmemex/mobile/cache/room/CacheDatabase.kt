/*
 * Declares the Room database that holds cached park data plus one eCommerce catalog table. The
 * @Database annotation lists the ten entity classes whose tables Room creates. Each abstract
 * accessor returns the DAO for a group of those tables, and Room generates the implementations.
 * DatabaseModule builds the single instance with a destructive fallback, so a version change with
 * no migration drops and recreates these tables instead of migrating them.
 */
package com.belmemex.mobile.cache.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.belmemex.mobile.cache.room.dao.AvailabilityDao
import com.belmemex.mobile.cache.room.dao.ParkCatalogDao
import com.belmemex.mobile.cache.room.dao.ParkDao
import com.belmemex.mobile.cache.room.dao.ParkDetailDao
import com.belmemex.mobile.cache.room.dao.ParkEventDao
import com.belmemex.mobile.cache.room.dao.PoiAvailabilityDao
import com.belmemex.mobile.cache.room.dao.PointOfInterestDao
import com.belmemex.mobile.cache.room.dao.RelatedPOICollectionsDao
import com.belmemex.mobile.cache.room.dao.RestaurantHoursDao
import com.belmemex.mobile.cache.room.dao.ScheduleDao
import com.belmemex.mobile.cache.room.model.ecomm.ParkCatalogItemEntity
import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity
import com.belmemex.mobile.cache.room.model.park.ParkEventEntity
import com.belmemex.mobile.cache.room.model.park.ParkListingEntity
import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity
import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity
import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity
import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity

/**
 * Room checks the schema against version 3. Changing any listed entity without raising the version
 * makes Room fail on open. Raising it with no migration makes the builder in DatabaseModule
 * recreate the file, which drops every cached row.
 */
@Database(
    entities = [
        AvailabilityIndexEntity::class,
        PointOfInterestEntity::class,
        PoiAvailabilityEntity::class,
        ParkDetailEntity::class,
        ParkEventEntity::class,
        RelatedPOICollectionsEntity::class,
        ParkListingEntity::class,
        ScheduleItemEntity::class,
        RestaurantHoursEntity::class,

        // eCommerce
        ParkCatalogItemEntity::class,
    ],
    version = 3,
)
/**
 * Lets entity fields and DAO parameters use Date, the java.time types, TimeZone and Instant. For
 * example, ScheduleDao binds a LocalDate as fixed-width yyyy-MM-dd text.
 */
@TypeConverters(Converters::class)
abstract class CacheDatabase : RoomDatabase() {

    /**
     * This group of DAOs returns RxJava Single or Completable. Each call runs once when subscribed
     * and does not follow later table changes.
     */
    abstract fun scheduleDao(): ScheduleDao
    abstract fun availabilityDao(): AvailabilityDao
    abstract fun restaurantHoursDao(): RestaurantHoursDao

    /**
     * Reads in this group return Flowable, which re-emits after writes to the table. Writes are
     * blocking calls that Room refuses on the main thread, because DatabaseModule does not allow
     * main-thread queries.
     */
    abstract fun parkDetailDao(): ParkDetailDao
    abstract fun pointOfInterestDao(): PointOfInterestDao
    abstract fun relatedPoiCollectionsDao(): RelatedPOICollectionsDao
    abstract fun parkEventDao(): ParkEventDao
    abstract fun poiAvailabilityDao(): PoiAvailabilityDao
    abstract fun parkDao(): ParkDao

    // eComm
    abstract fun parkCatalogDao(): ParkCatalogDao
}
