/*
 * Holds one order item's identifier and optional confirmation number, read from JSON by Moshi.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.squareup.moshi.Json

data class OrderItemRemote(
    @Json(name = "OrderItemID")       val orderItemId        : Int,
    @Json(name = "ConfirmationNumber") val confirmationNumber : String?,
)
