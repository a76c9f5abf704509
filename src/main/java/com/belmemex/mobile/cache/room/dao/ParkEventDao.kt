/*
 * Caches events per park, with Flowable reads that follow table changes. replaceAllEvents clears
 * one park's events and inserts a new list in one transaction. filteredSearch matches a LIKE
 * pattern against three text columns.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.belmemex.mobile.cache.room.model.park.ParkEventEntity

import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class ParkEventDao {

    // Get Park Event
    @Query("SELECT * FROM ${ParkEventEntity.PARK_EVENT_TABLE_NAME} WHERE ${ParkEventEntity.ENTITY_PARK_ID} = :parkId")
    abstract fun getAllEvents(parkId: String): Flowable<List<ParkEventEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(events: List<ParkEventEntity>)

    // Delete Park Event

    @Transaction
    open fun replaceAllEvents(parkId: String, events: List<ParkEventEntity>) {
        // Running inside replaceAllEvents' transaction means getAllEvents observers see the old
        // list or the new one, never the empty state between these calls. This delete matches
        // ENTITY_PARK_ID, whereas deleteEvents matches ID_PART_PARK_ID.
        deleteEventsForPark(parkId)
        insertAll(events)
    }

    @Query("DELETE FROM ${ParkEventEntity.PARK_EVENT_TABLE_NAME} WHERE ${ParkEventEntity.ID_PART_PARK_ID}=:parkId")
    abstract fun deleteEvents(parkId: String)

    /**
     * Empties the event table for every park.
     */
    @Transaction
    @Query("DELETE FROM ${ParkEventEntity.PARK_EVENT_TABLE_NAME}")
    abstract fun deleteAll()

    @Transaction
    @Query("DELETE FROM ${ParkEventEntity.PARK_EVENT_TABLE_NAME} WHERE ${ParkEventEntity.ENTITY_PARK_ID} = :parkId")
    abstract fun deleteEventsForPark(parkId: String)

    /**
     * The query string is the LIKE pattern exactly as given, so callers supply their own
     * wildcards. For example, %show% matches any event whose name key, description or title
     * contains show, ignoring ASCII case.
     */
    @Query("SELECT * FROM ${ParkEventEntity.PARK_EVENT_TABLE_NAME} WHERE ${ParkEventEntity.ENTITY_PARK_ID} = :parkId AND (${ParkEventEntity.NAME_KEY} LIKE :query OR description LIKE :query OR title LIKE :query)")
    abstract fun filteredSearch(parkId: String, query: String): Flowable<List<ParkEventEntity>>
}
