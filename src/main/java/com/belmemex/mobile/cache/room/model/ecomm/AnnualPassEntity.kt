package com.belmemex.mobile.cache.room.model.ecomm

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * Rows are keyed per signed-in email, renewal code and barcode; the barcode column defaults to
 * empty, and a pass without a renewal code stores an empty one, so rows without them still have a
 * key value.
 */
@Entity(primaryKeys = ["user_email", "renewalCode", "passmemberBarcode"])
data class AnnualPassEntity(
    val productName: String?,
    val itemClass: String,
    val expirationDate: Date?,
    val purchaseDate: Date?,
    val renewalCode: String,
    val parkIds: String,
    val passmemberFirstName: String?,
    val passmemberLastName: String?,
    @ColumnInfo(name = "passmemberBarcode", defaultValue = "") val passmemberBarcode: String,
    val status: String,
    val tier: Int,
    val isOnHold: Boolean,
    @ColumnInfo(name = "user_email") val userEmail: String,
) {
    companion object {
        const val ANNUAL_PASS_TABLE_NAME = "annual_pass"
    }
}
