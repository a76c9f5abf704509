/*
 * Carries an order-history reply: the list of orders plus the same success and message fields the
 * detail reply uses.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.squareup.moshi.Json

/**
 * orders is not nullable, so the reply must supply it, though an empty list is valid.
 */
data class OrderHistoryResponse(
    @Json(name = "Orders")           val orders          : List<OrderHistoryItemRemote>,
    @Json(name = "IsSuccess")        val isSuccess       : Boolean,
    @Json(name = "MessageType")      val messageType     : String?,
    @Json(name = "MessageSeverity")  val messageSeverity : Int,
    @Json(name = "MessageCode")      val messageCode     : Int,
    @Json(name = "MessageException") val messageException: String?,
)
