/*
 * Wraps the cart under the single CartView key for Moshi decoding.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.squareup.moshi.Json

data class CartResponse(
  @Json(name = "CartView") val cart: CartItemsResponse
)
