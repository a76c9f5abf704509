/*
 * One cart line with its quantity, prices kept as strings, identifying IDs and nesting level.
 */
package com.belmemex.mobile.domain.model.ecomm

data class CartItem(
    val name: String,
    val unitPrice: String,
    val subtotal: String,
    val quantity: Int,
    val orderItemId: Int,
    val orderItemTypeId: Int,
    val sellingGroupId: Int,
    val pluId: Int,
    val sitecoreSellingGroupId: String,
    val nestLevel: Int
)
