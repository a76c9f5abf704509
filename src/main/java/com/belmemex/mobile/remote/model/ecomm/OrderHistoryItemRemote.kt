/*
 * Describes one entry of an order-history list, with each field bound to a PascalCase JSON key.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.belmemex.mobile.util.OrderStatus
import com.squareup.moshi.Json
import java.util.Date

/**
 * Status arrives twice, as an OrderStatus value and as text; decoding the Date field needs a Date
 * adapter registered with Moshi, which has none built in.
 */
data class OrderHistoryItemRemote(
    @Json(name = "OrderHeaderID")   val orderHeaderId  : Int,
    @Json(name = "OrderNumber")     val orderNumber    : String?,
    @Json(name = "OrderStatusID")   val orderStatusId  : OrderStatus,
    @Json(name = "CreateDate")      val createDate     : Date?,
    @Json(name = "OrderStatus")     val orderStatus    : String?,
    @Json(name = "OrderToken")      val orderToken     : String?,
)
