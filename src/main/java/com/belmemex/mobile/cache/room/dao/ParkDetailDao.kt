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

    @Query("SELECT * FROM ${ParkDetailEntity.PARK_DETAIL_TABLE_NAME} ORDER BY vwo_section DESC")
    fun getParkDetails(parkId: String): Flowable<List<ParkDetailEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(parkDetail: ParkDetailEntity)

    /**
     * Rows are matched by primary key. A detail with no stored row is not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateEntries(parkDetail: ParkDetailEntity)

    @Delete
    fun delete(parkDetail: ParkDetailEntity)

    @Query("SELECT * FROM ${ParkDetailEntity.PARK_DETAIL_TABLE_NAME} WHERE ${ParkDetailEntity.END_DATE} IS NULL")
    fun hasParkDetail(parkId: String): Flowable<Boolean>

    /**
     * The Date is bound as epoch millis, so a row only matches if START_DATE or END_DATE is
     * exactly that millisecond.
     */
    @Query("SELECT * FROM ${ParkDetailEntity.PARK_DETAIL_TABLE_NAME} WHERE ${ParkDetailEntity.START_DATE} = :date OR ${ParkDetailEntity.END_DATE} = :date ORDER BY vwo_section DESC")
    fun getParkDetailsForDate(parkId: String, date: Date): Flowable<List<ParkDetailEntity>>
}
