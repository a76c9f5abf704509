/*
 * Maps one order-detail reply from JSON through Moshi key names, carrying the optional order view
 * beside the success flags and message fields.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.squareup.moshi.Json

/**
 * orderView and the message strings are nullable, so readers must check them; userEmail has no key
 * mapping and stays null until set.
 */
data class OrderDetailResponse(
    @Json(name = "OrderView") val orderView: OrderViewRemote?,
    @Json(name = "IsZeroDollarOrder") val isZeroDollarOrder: Boolean,
    @Json(name = "IsSuccess") val isSuccess: Boolean,
    @Json(name = "MessageType") val messageType: String?,
    @Json(name = "MessageSeverity") val messageSeverity: Int,
    @Json(name = "MessageCode") val messageCode: Int,
    @Json(name = "MessageException") val messageException: String?,
    var userEmail: String? = null // Not part of the JSON payload; set by the app
)
