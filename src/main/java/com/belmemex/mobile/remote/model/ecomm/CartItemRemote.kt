/*
 * Holds one cart line decoded with Moshi, where each property is bound to the server key named in
 * its Json annotation rather than to its Kotlin name.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.squareup.moshi.Json

/**
 * UnitPrice and SubTotal stay as strings here, while CartItemsResponse holds its amounts as
 * floats.
 */
data class CartItemRemote(
  @Json(name = "OrderItemID") val orderItemId: Int,
  @Json(name = "OrderItemTypeID") val orderItemTypeId: Int,
  @Json(name = "SellingGroupId") val sellingGroupId: Int,
  @Json(name = "PluID") val pluId: Int,
  @Json(name = "OriginatingPluId") val originatingPluId: Int,
  @Json(name = "Name") val name: String,
  @Json(name = "UnitPrice") val unitPrice: String,
  @Json(name = "SubTotal") val subtotal: String,
  @Json(name = "QuantityAmount") val quantity: Int,
  @Json(name = "SitecoreSellingGroupID") val sitecoreSellingGroupId: String,
  @Json(name = "NestLevel") val nestLevel: Int
)
