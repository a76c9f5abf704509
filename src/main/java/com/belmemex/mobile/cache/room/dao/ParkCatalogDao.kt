/*
 * Caches catalog items per park. Reads observe one park's items through a Flowable, and
 * replaceAllCatalogItemsForPark swaps one park's rows inside a transaction.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.belmemex.mobile.cache.room.model.ecomm.ParkCatalogItemEntity

import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class ParkCatalogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(list: List<ParkCatalogItemEntity>)

    @Query("DELETE FROM ${ParkCatalogItemEntity.PARK_CATALOG_ITEM_TABLE}")
    abstract fun deleteAll()

    /**
     * This overload removes only one park's items. The no-argument deleteAll empties the table for
     * every park.
     */
    @Query("DELETE FROM ${ParkCatalogItemEntity.PARK_CATALOG_ITEM_TABLE} WHERE ${ParkCatalogItemEntity.PARK_ID} = :parkId")
    abstract fun deleteAll(parkId: String)

    @Query("SELECT * FROM ${ParkCatalogItemEntity.PARK_CATALOG_ITEM_TABLE} WHERE ${ParkCatalogItemEntity.PARK_ID} = :parkId")
    abstract fun getCatalogItemsForPark(parkId: String): Flowable<List<ParkCatalogItemEntity>>

    /**
     * Deletes by parkId and then inserts the list in one transaction, leaving other parks' items
     * in place. The list is not filtered, so an item carrying another PARK_ID is inserted under
     * that park.
     */
    @Transaction
    open fun replaceAllCatalogItemsForPark(parkId: String, list: List<ParkCatalogItemEntity>) {
        deleteAll(parkId)
        insertAll(list)
    }
}
