package com.belmemex.mobile.cache.room.model.ecomm

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * Nullable orderDate and attendeeName sit in the composite key; items are scoped by user email and
 * keyed per item, order and attendee.
 */
@Entity(primaryKeys = ["itemId", "user_email", "orderNumber", "orderDate", "attendeeName"])
data class OrderItemEntity(
    val itemId: Int,
    @ColumnInfo(name = "itemdetailid") val itemDetailId: Int,
    val orderNumber: String,
    val orderDate: Date?,
    val description: String?,
    val attendeeName: String?,
    val barcode: String?,
    val confirmationNumber: String?,
    @ColumnInfo(name = "user_email") val userEmail: String,
)
