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

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllAvailabilityIndices(availabilityIndices: List<AvailabilityIndexEntity>): Completable

    /**
     * Returns the earliest 30 rows by date for the park, not a 30-day window. Past rows count
     * toward the 30 unless the before-today delete has run first.
     */
    @Query("""
SELECT * FROM ${AvailabilityIndexEntity.AVAILABILITY_INDEX_TABLE_NAME}
WHERE   ${AvailabilityIndexEntity.PARK_ID} = :parkId
ORDER BY ${AvailabilityIndexEntity.DATE} ASC
LIMIT 30
""")
    abstract fun getParkAvailabilityForNextThirtyDays(parkId: String): Single<List<AvailabilityIndexEntity>>

    @Query("""
DELETE FROM ${AvailabilityIndexEntity.AVAILABILITY_INDEX_TABLE_NAME}
WHERE ${AvailabilityIndexEntity.PARK_ID} = :parkId
""")
    abstract fun deleteAllAvailabilityIndicesForParkId(parkId: String): Completable

    /**
     * DATE('now') is today's UTC date as yyyy-MM-dd, compared as text. This only removes the right
     * rows if ID_PART_DATE is stored in that same form.
     */
    @Query("""
DELETE FROM ${AvailabilityIndexEntity.AVAILABILITY_INDEX_TABLE_NAME}
WHERE ${AvailabilityIndexEntity.ID_PART_DATE} < DATE('now')
""")
    abstract fun deleteAllAvailabilityIndicesBeforeToday(): Completable
}
