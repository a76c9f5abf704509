/*
 * Caches park detail rows per park, with Flowable reads that follow table changes and blocking
 * single-row writes. Date parameters pass through Converters, so they are compared as epoch
 * milliseconds.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity

import io.reactivex.rxjava3.core.Flowable

import java.util.Date

@Dao
interface ParkDetailDao {

    /**
     * Since parkId is a non-null String, IS behaves like = here. The query can return several
     * rows, one per stored detail of that park.
     */
    @Query("SELECT * FROM ${ParkDetailEntity.PARK_DETAIL_TABLE_NAME} WHERE parkId IS :parkId")
    fun getParkDetails(parkId: String): Flowable<List<ParkDetailEntity>>

    /**
     * REPLACE overwrites an existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(parkDetail: ParkDetailEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateEntries(parkDetail: ParkDetailEntity)

    @Delete
    fun delete(parkDetail: ParkDetailEntity)

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true. The Flowable re-emits after every
     * change to the table, even when the answer stays the same.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM ${ParkDetailEntity.PARK_DETAIL_TABLE_NAME} WHERE parkId IS :parkId)")
    fun hasParkDetail(parkId: String): Flowable<Boolean>

    /**
     * The Date is bound as epoch millis, so a row of the park only matches if its date is exactly
     * that millisecond.
     */
    @Query("SELECT * FROM ${ParkDetailEntity.PARK_DETAIL_TABLE_NAME} WHERE parkId IS :parkId AND ${ParkDetailEntity.START_DATE} IS :date")
    fun getParkDetailsForDate(parkId: String, date: Date): Flowable<List<ParkDetailEntity>>
}
