package com.belmemex.mobile.cache.room.model.ecomm

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * Items are scoped by user email and keyed per item, order and attendee; an item without a guest
 * name stores an empty one, so the key has no null. The nullable orderDate is the order's own, so
 * it stays out of the key.
 */
@Entity(primaryKeys = ["itemId", "user_email", "orderNumber", "attendeeName"])
data class OrderItemEntity(
    val itemId: Int,
    @ColumnInfo(name = "itemdetailid") val itemDetailId: Int,
    val orderNumber: String,
    val orderDate: Date?,
    val description: String?,
    val attendeeName: String,
    val barcode: String?,
    val confirmationNumber: String?,
    @ColumnInfo(name = "user_email") val userEmail: String,
)
