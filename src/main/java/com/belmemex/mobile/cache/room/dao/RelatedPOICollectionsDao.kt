/*
 * Caches the POIs linked to each event, one row per link, each tagged with an event id and a park
 * id. Reads are per event through a Flowable. replaceAllPOIsForEvents swaps one event's links
 * inside a transaction, and deletes can target one event, one park, or the whole table.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity

import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class RelatedPOICollectionsDao {

    /**
     * REPLACE overwrites a link whose primary key already exists, so repeated inserts do not
     * duplicate it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(events: List<RelatedPOICollectionsEntity>)

    /**
     * Filters on the event id part of the row, so a link is returned for its event whatever park
     * it belongs to.
     */
    @Query("SELECT * FROM ${RelatedPOICollectionsEntity.RELATED_POI_TABLE_NAME} WHERE ${RelatedPOICollectionsEntity.ID_PART_EVENT_ID} = :eventId")
    abstract fun getAllRelatedPOIs(eventId: String): Flowable<List<RelatedPOICollectionsEntity>>

    /**
     * Removes every link tagged with the park across all of that park's events. It runs the same
     * statement as deleteRelatedPOIsForEventsUnderParkID.
     */
    @Query("DELETE FROM ${RelatedPOICollectionsEntity.RELATED_POI_TABLE_NAME} WHERE ${RelatedPOICollectionsEntity.ENTITY_PARK_ID} = :parkId")
    abstract fun deleteRelatedPOIsForPark(parkId: String)

    @Transaction
    @Query("DELETE FROM ${RelatedPOICollectionsEntity.RELATED_POI_TABLE_NAME}")
    abstract fun deleteAll()

    @Transaction
    open fun replaceAllPOIsForEvents(
        eventID: String,
        pois: List<RelatedPOICollectionsEntity>
    ) {
        // Only this event's links are cleared before the insert, so links for other events
        // survive. pois is not filtered, so rows carrying another event id are inserted as well.
        // Both steps share the transaction, so getAllRelatedPOIs observers never see the event
        // emptied.
        deleteRelatedPOIsForEventID(eventID)
        insertAll(pois)
    }

    @Transaction
    @Query("DELETE FROM ${RelatedPOICollectionsEntity.RELATED_POI_TABLE_NAME} WHERE ${RelatedPOICollectionsEntity.ID_PART_EVENT_ID} = :eventId")
    abstract fun deleteRelatedPOIsForEventID(eventId: String)

    // Deleting POI Collections that are for events under this park which is being updated
    @Query("DELETE FROM ${RelatedPOICollectionsEntity.RELATED_POI_TABLE_NAME} WHERE ${RelatedPOICollectionsEntity.ENTITY_PARK_ID} = :parkId")
    abstract fun deleteRelatedPOIsForEventsUnderParkID(parkId: String)

}
