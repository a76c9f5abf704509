/*
 * Keeps the cached park list in one table. It is read whole through a Flowable and written with
 * blocking insert, update and delete calls.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.belmemex.mobile.cache.room.model.park.ParkListingEntity

import io.reactivex.rxjava3.core.Flowable

@Dao
interface ParkDao {

    /**
     * Re-emits the full list after each write to the table; after deleteAll it emits an empty
     * list.
     */
    @Query("SELECT * FROM ${ParkListingEntity.PARK_TABLE_NAME}")
    fun getAllParks(): Flowable<List<ParkListingEntity>>

    /**
     * REPLACE lets insertAll refresh parks already stored under the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(parkListing: List<ParkListingEntity>)

    /**
     * Touches only rows whose key already exists. Parks not yet stored are left out, so new ones
     * go through insertAll.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateEntries(parkListing: List<ParkListingEntity>)

    @Delete
    fun delete(parkListing: ParkListingEntity)

    @Transaction
    @Query("DELETE FROM ${ParkListingEntity.PARK_TABLE_NAME}")
    fun deleteAll()
}
