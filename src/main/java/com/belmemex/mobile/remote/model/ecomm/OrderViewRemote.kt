/*
 * Holds a whole order as Moshi reads it from the server's JSON: flags and text at the top level,
 * plus two nested lists. Each ItemStatusViews entry becomes an OrderItemStatusRemote, so that
 * class's keys must also match the response.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.squareup.moshi.Json
import java.util.Date

/**
 * Both lists are non-nullable. orderDate stays as raw text, while createDate is typed as Date, so
 * reading it needs a Date adapter on the Moshi instance.
 */
data class OrderViewRemote(
    @Json(name = "OrderCancelled") val orderCancelled: Boolean,
    @Json(name = "OrderStatus") val orderStatus: String?,
    @Json(name = "OrderNumber") val orderNumber: String?,
    @Json(name = "OrderDate") val orderDate: String?,
    @Json(name = "CreateDate") val createDate: Date?,
    @Json(name = "OriginalSalesChannel") val originalSalesChannel: String?,
    @Json(name = "HasTermsAndConditions") val hasTermsAndConditions: Boolean,
    @Json(name = "HasActiveEtickets") val hasActiveEtickets: Boolean,
    @Json(name = "ItemStatusViews") val orderItemStatuses: List<OrderItemStatusRemote>,
    @Json(name = "IsPendingEmailVerification") val isPendingEmailVerification: Boolean,
    @Json(name = "ShowDeliveryAddress") val showDeliveryAddress: Boolean,
    @Json(name = "HasReservationConfirmation") val hasReservationConfirmation: Boolean,
    @Json(name = "EmailVerificationToken") val emailVerificationToken: String?,
    @Json(name = "TravelAgentID") val travelAgentId: Int,
    @Json(name = "TravelAgentEmailAddress") val travelAgentEmailAddress: String?,
    @Json(name = "OrderToken") val orderToken: String?,
    @Json(name = "OrderItems") val orderItems: List<OrderItemRemote>,
)
