/*
 * Reads and writes the cached account row. The read is a Flowable that re-emits on every change to
 * the table; the insert, update and wipe are blocking calls.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.belmemex.mobile.cache.room.model.account.AccountEntity

import io.reactivex.rxjava3.core.Flowable

@Dao
interface AccountDao {

    /**
     * LIMIT 1 without ORDER BY returns whichever row SQLite finds first. While the table is empty,
     * this Flowable of a non-null entity emits nothing until a row is inserted.
     */
    @Query("SELECT * FROM ${AccountEntity.ACCOUNT_ENTITY_TABLE} LIMIT 1")
    fun getAccountDetails(): Flowable<AccountEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(accountEntity: AccountEntity)

    /**
     * Changes only a row whose key already exists; a missing row is not inserted. REPLACE applies
     * only when the update clashes with a unique constraint.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateEntries(accountEntity: AccountEntity)

    @Query("DELETE FROM ${AccountEntity.ACCOUNT_ENTITY_TABLE}")
    fun deleteAccountData()
}
