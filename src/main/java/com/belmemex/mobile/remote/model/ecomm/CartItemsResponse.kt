/*
 * Carries the cart's line items together with its money totals and resort fee details for Moshi
 * decoding; CartResponse wraps it, and each element of cartItems is a CartItemRemote.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.squareup.moshi.Json

/**
 * Only cartItems must be given in the constructor.
 */
data class CartItemsResponse(
  @Json(name = "CartItemViews") val cartItems: List<CartItemRemote>,
  @Json(name = "SubTotal") val subtotal: Float = 0f,
  @Json(name = "TaxTotal") val taxTotal: Float = 0f,
  @Json(name = "ShippingFee") val shippingFee: Float = 0f,
  @Json(name = "Total") val total: Float = 0f,
  @Json(name = "TotalWithShipping") val totalWithShipping: Float = 0f,
  @Json(name = "TransactionFee") val transactionFee: Float = 0f,
  @Json(name = "ResortFee") val resortFee: Float = 0f,
  @Json(name = "ResortFeePrice") val resortFeePrice: Float = 0f,
  @Json(name = "ResortFeeQuantity") val resortFeeQuantity: Int = 0,
  @Json(name = "ResortFeeBreakdown") val resortFeeBreakdown: String = "",
  @Json(name = "ResortFeeDetail") val resortFeeDetail: String = "",
  @Json(name = "HasResortFee") val hasResortFee: Boolean = false,
  @Json(name = "HasRateIncreaseItems") val hasRateIncreaseItems: Boolean = false,
  @Json(name = "MonthlyPaymentTotal") val monthlyPaymentTotal: Float = 0f,
  @Json(name = "DueToday") val dueToday: Float = 0f
)
