/*
 * Caches restaurant opening hours by attraction id through RxJava Single and Completable calls.
 * These run when subscribed and do not observe later changes. Hours can be read or cleared for all
 * attractions or for one.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
abstract class RestaurantHoursDao {

    /**
     * The insert happens only when the Completable is subscribed. REPLACE overwrites rows with a
     * matching key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRestaurantHours(restaurantHours: List<RestaurantHoursEntity>): Completable

    @Query("SELECT * FROM ${RestaurantHoursEntity.RESTAURANT_HOURS_TABLE_NAME}")
    abstract fun getAllRestaurantHours(): Single<List<RestaurantHoursEntity>>

    /**
     * Emits an empty list, not an error, when the attraction has no stored hours.
     */
    @Query("SELECT * FROM ${RestaurantHoursEntity.RESTAURANT_HOURS_TABLE_NAME} WHERE ${RestaurantHoursEntity.ATTRACTION_ID} = :attractionId")
    abstract fun getRestaurantHoursForAttraction(attractionId: String): Single<List<RestaurantHoursEntity>>

    @Transaction
    @Query("DELETE FROM ${RestaurantHoursEntity.RESTAURANT_HOURS_TABLE_NAME}")
    abstract fun clearRestaurantHours(): Completable

    /**
     * Unlike clearRestaurantHours, this leaves other attractions' hours in place. It shares no
     * transaction with insertRestaurantHours, so let it complete before inserting that
     * attraction's new hours.
     */
    @Query("DELETE FROM ${RestaurantHoursEntity.RESTAURANT_HOURS_TABLE_NAME} WHERE ${RestaurantHoursEntity.ATTRACTION_ID} = :attractionId")
    abstract fun clearRestaurantHoursForAttraction(attractionId: String): Completable
}
