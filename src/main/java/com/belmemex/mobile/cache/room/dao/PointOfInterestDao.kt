/*
 * Caches points of interest per park. Reads are Flowables that re-emit after each write to the
 * table, and writes are blocking calls. replaceAll swaps one park's rows in a transaction,
 * filteredSearch matches a LIKE pattern on the name key, and getAllForDate filters on a
 * further-info date bound as epoch milliseconds.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity

import io.reactivex.rxjava3.core.Flowable

import java.util.Date

@Dao
abstract class PointOfInterestDao {

    @Query("SELECT * FROM ${PointOfInterestEntity.POI_TABLE_NAME} WHERE ${PointOfInterestEntity.ENTITY_PARK_ID} = :parkId")
    abstract fun getAll(parkId: String): Flowable<List<PointOfInterestEntity>>

    /**
     * Both the POI id and the park id must match, so the same POI id under two parks is two
     * separate rows. When nothing matches, the Flowable emits nothing.
     */
    @Query("SELECT * FROM ${PointOfInterestEntity.POI_TABLE_NAME} WHERE ${PointOfInterestEntity.ENTITY_ID} = :pointOfInterestId AND ${PointOfInterestEntity.ENTITY_PARK_ID} = :parkId")
    abstract fun getPointOfInterest(
        parkId: String,
        pointOfInterestId: String
    ): Flowable<PointOfInterestEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(pointOfInterest: PointOfInterestEntity)

    /**
     * REPLACE makes re-inserting a stored POI overwrite it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(pointOfInterestList: List<PointOfInterestEntity>)

    /**
     * Updates only rows whose primary key already exists. POIs not yet stored are ignored, so new
     * ones go through insertAll.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateEntries(pointOfInterestList: List<PointOfInterestEntity>)

    @Delete
    abstract fun delete(pointOfInterest: PointOfInterestEntity)

    /**
     * This is the overload replaceAll uses; it keeps other parks' rows, while the no-argument
     * deleteAll empties the whole table.
     */
    @Query("DELETE FROM ${PointOfInterestEntity.POI_TABLE_NAME} WHERE ${PointOfInterestEntity.ENTITY_PARK_ID} = :parkId")
    abstract fun deleteAll(parkId: String)

    @Transaction
    @Query("DELETE FROM ${PointOfInterestEntity.POI_TABLE_NAME}")
    abstract fun deleteAll()

    @Transaction
    open fun replaceAll(parkId: String, pointOfInterestList: List<PointOfInterestEntity>) {
        // Delete and insert run in one transaction, so getAll observers see either the old list or
        // the new one for the park. A failing insert rolls the delete back. The list is not
        // filtered by parkId.
        deleteAll(parkId)
        insertAll(pointOfInterestList)
    }

    /**
     * The Date is bound through Converters as epoch milliseconds, so only rows stored with that
     * exact millisecond match.
     */
    @Query("SELECT * FROM ${PointOfInterestEntity.POI_TABLE_NAME} WHERE ${PointOfInterestEntity.FURTHER_INFO_ATTRACTION_DATE} = :date AND ${PointOfInterestEntity.ENTITY_PARK_ID} = :parkId")
    abstract fun getAllForDate(
        parkId: String,
        date: Date
    ): Flowable<List<PointOfInterestEntity>>

    /**
     * query is the whole LIKE pattern, so pass %text% to match anywhere in the name key. Matching
     * ignores ASCII case.
     */
    @Query("SELECT * FROM ${PointOfInterestEntity.POI_TABLE_NAME} WHERE ${PointOfInterestEntity.ENTITY_NAME_KEY} LIKE :query AND ${PointOfInterestEntity.ENTITY_PARK_ID} = :parkId")
    abstract fun filteredSearch(
        parkId: String,
        query: String
    ): Flowable<List<PointOfInterestEntity>>
}
