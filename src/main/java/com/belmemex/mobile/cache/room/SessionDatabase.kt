/*
 * Declares the Room database for account-bound data: the account row, annual passes, and orders
 * with their items. These are reached through three DAO accessors. It shares Converters with
 * CacheDatabase but is a separate file, so the callback attached to the cache database does not
 * run for it.
 */
package com.belmemex.mobile.cache.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.belmemex.mobile.cache.room.dao.AccountDao
import com.belmemex.mobile.cache.room.dao.AnnualPassDao
import com.belmemex.mobile.cache.room.dao.OrderDao
import com.belmemex.mobile.cache.room.model.account.AccountEntity
import com.belmemex.mobile.cache.room.model.ecomm.AnnualPassEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderDetailEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderItemEntity

/**
 * Version 3 is tracked independently of CacheDatabase's version. Raise it whenever any of these
 * four entities change.
 */
@Database(
    entities = [
        AccountEntity::class,
        AnnualPassEntity::class,
        OrderDetailEntity::class,
        OrderItemEntity::class,
    ],
    version = 3,
)
@TypeConverters(Converters::class)
abstract class SessionDatabase : RoomDatabase() {

    abstract fun accountDao(): AccountDao
    abstract fun annualPassDao(): AnnualPassDao
    abstract fun orderDao(): OrderDao
}
