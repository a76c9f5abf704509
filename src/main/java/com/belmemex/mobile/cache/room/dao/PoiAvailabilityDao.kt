/*
 * Caches availability per point of interest, keyed by park, POI and date, with Flowable reads and
 * blocking writes. replaceAllPoiAvailability swaps one park's rows inside a transaction. The other
 * deletes clear the whole table, one park, or one POI within a park.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity

import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class PoiAvailabilityDao {

    @Query(
        """
            SELECT *
            FROM ${PoiAvailabilityEntity.POI_AVAILABILITY_TABLE}
            WHERE ${PoiAvailabilityEntity.ENTITY_PARK_ID}=:parkId
            AND ${PoiAvailabilityEntity.ENTITY_POI_ID}=:poiId
            AND ${PoiAvailabilityEntity.DATE}=:searchDate
        """
    )
    /**
     * searchDate is a String, so it must match the stored DATE text exactly. This Flowable of a
     * non-null entity emits nothing while no row matches, and only the first row when several do.
     */
    abstract fun getPoiAvailability(parkId: String, poiId: String, searchDate: String): Flowable<PoiAvailabilityEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(availability: PoiAvailabilityEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(availability: List<PoiAvailabilityEntity>)

    @Query(
        """
            SELECT * 
            FROM ${PoiAvailabilityEntity.POI_AVAILABILITY_TABLE}
            WHERE ${PoiAvailabilityEntity.ENTITY_PARK_ID}=:parkId
            ORDER BY ${PoiAvailabilityEntity.DATE} ASC 
        """
    )
    /**
     * Sorts by DATE as stored. That gives calendar order only if the dates are stored as
     * fixed-width, year-first text.
     */
    abstract fun getAllParkAvailability(parkId: String): Flowable<List<PoiAvailabilityEntity>>

    @Query("DELETE FROM ${PoiAvailabilityEntity.POI_AVAILABILITY_TABLE}")
    abstract fun deleteAll()

    @Query(
        """
            DELETE FROM ${PoiAvailabilityEntity.POI_AVAILABILITY_TABLE}
             WHERE ${PoiAvailabilityEntity.ENTITY_PARK_ID}=:parkId
        """
    )
    /**
     * Removes every row for the park across all its POIs and dates.
     */
    abstract fun deleteParkAvailability(parkId: String)

    @Transaction
    open fun replaceAllPoiAvailability(
        parkId: String,
        availability: List<PoiAvailabilityEntity>
    ) {
        // Delete and insert share one transaction, so getAllParkAvailability observers never see
        // the park without rows between the steps. If the insert fails, the deleted rows are
        // restored.
        deleteParkAvailability(parkId)
        insertAll(availability)
    }

    @Query(
        """
            DELETE FROM ${PoiAvailabilityEntity.POI_AVAILABILITY_TABLE}
            WHERE ${PoiAvailabilityEntity.ID_PART_POI_ID}=:poiId
            AND ${PoiAvailabilityEntity.ID_PART_PARK_ID}=:parkId 
        """
    )
    /**
     * Matches the ID_PART_ columns rather than the ENTITY_ columns the reads use. The parameters
     * come as parkId then poiId, while the WHERE clause tests poiId first.
     */
    abstract fun delete(parkId: String, poiId: String)
}
