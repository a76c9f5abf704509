/*
 * Stores annual passes as a list that is swapped out whole, in one transaction, by replaceAll.
 */
package com.belmemex.mobile.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.belmemex.mobile.cache.room.model.ecomm.AnnualPassEntity

import io.reactivex.rxjava3.core.Flowable

@Dao
abstract class AnnualPassDao {

    @Query("SELECT * FROM ${AnnualPassEntity.ANNUAL_PASS_TABLE_NAME}")
    abstract fun getAllFor(
        email: String
    ): Flowable<List<AnnualPassEntity>>

    /**
     * Deleting and inserting inside one transaction means Flowable readers never observe the empty
     * table between the two steps. A failing insert also rolls the delete back. An empty list
     * leaves the table empty.
     */
    @Transaction
    open fun replaceAll(annualPasses: List<AnnualPassEntity>) {
        deleteAll()
        insertAll(annualPasses)
    }

    @Transaction
    @Query("DELETE FROM ${AnnualPassEntity.ANNUAL_PASS_TABLE_NAME}")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(annualPass: AnnualPassEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(annualPasses: List<AnnualPassEntity>)
}
