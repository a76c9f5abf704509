/*
 * Caches per-park availability index rows behind RxJava Single and Completable calls. Each call
 * runs once when subscribed and does not observe later changes. Inserts replace rows with matching
 * keys, and the read covers a thirty-day window starting from SQLite's current UTC date. The two
 * deletes clear either one park or every row dated before today.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
abstract class AvailabilityDao {

    /**
     * REPLACE overwrites a row with the same primary key, so re-inserting a day refreshes it
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllAvailabilityIndices(availabilityIndices: List<AvailabilityIndexEntity>): Completable

    /**
     * Returns every row for the park dated from today (DATE('now'), UTC) up to, not including,
     * thirty days later.
     */
    @Query("""
SELECT * FROM ${AvailabilityIndexEntity.AVAILABILITY_INDEX_TABLE_NAME}
WHERE   ${AvailabilityIndexEntity.PARK_ID} = :parkId
AND     ${AvailabilityIndexEntity.DATE} >= DATE('now')
AND     ${AvailabilityIndexEntity.DATE} < DATE('now', '+30 days')
ORDER BY ${AvailabilityIndexEntity.DATE} ASC
""")
    /**
     * DATE('now') produces yyyy-MM-dd text, so the window relies on the stored DATE values
     * comparing in that same form. When nothing matches, the Single emits an empty list.
     */
    abstract fun getParkAvailabilityForNextThirtyDays(parkId: String): Single<List<AvailabilityIndexEntity>>

    @Query("""
DELETE FROM ${AvailabilityIndexEntity.AVAILABILITY_INDEX_TABLE_NAME}
WHERE ${AvailabilityIndexEntity.PARK_ID} = :parkId
""")
    abstract fun deleteAllAvailabilityIndicesForParkId(parkId: String): Completable

    @Query("""
DELETE FROM ${AvailabilityIndexEntity.AVAILABILITY_INDEX_TABLE_NAME}
WHERE ${AvailabilityIndexEntity.ID_PART_DATE} < DATE('now')
""")
    /**
     * Filters on ID_PART_DATE, not the DATE column used by the read. It removes rows whose date
     * part is older than the current UTC day, for every park.
     */
    abstract fun deleteAllAvailabilityIndicesBeforeToday(): Completable
}
