/*
 * Caches schedule items per day and park through RxJava Single and Completable calls. LocalDate
 * parameters become yyyy-MM-dd text via Converters, so = and < on the DATE column follow calendar
 * order.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.time.LocalDate

@Dao
abstract class ScheduleDao {

    @Query("""
SELECT * FROM ${ScheduleItemEntity.SCHEDULE_ITEM_TABLE_NAME}
WHERE ${ScheduleItemEntity.DATE} = :date
AND ${ScheduleItemEntity.PARK_SLUG} = :parkId
ORDER BY ${ScheduleItemEntity.START_TIME} ASC 
""")
    /**
     * parkId is compared with the PARK_SLUG column. Rows come back ordered by START_TIME as
     * stored, and a day with no items yields an empty list.
     */
    abstract fun getAllScheduleItemsForDate(date: LocalDate, parkId: String): Single<List<ScheduleItemEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAllScheduleItems(scheduleItems: List<ScheduleItemEntity>): Completable

    @Query("DELETE FROM ${ScheduleItemEntity.SCHEDULE_ITEM_TABLE_NAME}")
    abstract fun deleteAllScheduleItems(): Completable

    @Query("""
DELETE FROM ${ScheduleItemEntity.SCHEDULE_ITEM_TABLE_NAME}
WHERE ${ScheduleItemEntity.DATE} = :date
AND ${ScheduleItemEntity.PARK_SLUG} = :parkId
""")
    /**
     * Clears one park's items for one date, leaving other parks and days. Nothing ties it to
     * insertAllScheduleItems, so let it complete before subscribing the insert, or the new rows
     * may be removed.
     */
    abstract fun deleteAllScheduleItemsForDate(date: LocalDate, parkId: String): Completable

    @Query("""
DELETE FROM ${ScheduleItemEntity.SCHEDULE_ITEM_TABLE_NAME}
WHERE ${ScheduleItemEntity.DATE} < :date
""")
    /**
     * Removes every park's items strictly before date. Passing today keeps today's items and drops
     * all earlier days.
     */
    abstract fun deleteAllScheduleItemsBefore(date: LocalDate): Completable
}
