/*
 * Describes the status of one order item as Moshi reads it from JSON, where each @Json name gives
 * the exact server key for its property.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.squareup.moshi.Json

/**
 * Integer IDs and Boolean flags are non-nullable, but every text field, including the HTML and the
 * barcode, may be null.
 */
data class OrderItemStatusRemote(
    @Json(name = "OrderItemID") val orderItemId: Int,
    @Json(name = "OrderItemDetailID") val orderItemDetailId: Int,
    @Json(name = "DeliveryID") val deliveryId: Int,
    @Json(name = "Description") val description: String?,
    @Json(name = "GuestName") val guestName: String?,
    @Json(name = "StatusName") val statusName: String?,
    @Json(name = "RedemptionHtml") val redemptionHtml: String?,
    @Json(name = "ProvideEticketLink") val provideEticketLink: Boolean,
    @Json(name = "ProvideReservationConfirmationLink") val provideReservationConfirmationLink: Boolean,
    @Json(name = "BarcodeNumber") val barcodeNumber: String?,
    @Json(name = "IsTicket") val isTicket: Boolean,
    @Json(name = "IsFirst") val isFirst: Boolean,
)
