/*
 * Room entity storing an account's first and last names, email and an optional user profile id.
 */
package com.belmemex.mobile.cache.room.model.account

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Email alone is the primary key, so at most one row exists per email.
 */
@Entity
data class AccountEntity (
    @ColumnInfo(name = "first_name") val firstName: String,
    @ColumnInfo(name = "last_name") val lastName: String,
    @PrimaryKey @ColumnInfo(name = "email") val email: String,
    @ColumnInfo(name = "user_profile_id") val userProfileId: Int?,
) {
    companion object {
        const val ACCOUNT_ENTITY_TABLE = "account"
    }
}
