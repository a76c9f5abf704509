/*
 * Room entity caching an order's number, token and dates per user email.
 */
package com.belmemex.mobile.cache.room.model.ecomm

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * The same token stored under two emails gives two separate rows.
 */
@Entity(primaryKeys = ["user_email", "orderToken"])
data class OrderDetailEntity(
    val orderNumber: String,
    val orderToken: String,
    val orderDate: String?,
    val createDate: Date?,
    @ColumnInfo(name = "user_email") val userEmail: String,
)
