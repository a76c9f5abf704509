/*
 * Holds the cart's line items with a total that defaults to zero.
 */
package com.belmemex.mobile.domain.model.ecomm

data class Cart(
    val items: List<CartItem>,
    val total: Float = 0f
) {
}
