/*
 * Holds an order with its number, text date, optional creation Date and items.
 */
package com.belmemex.mobile.domain.model.ecomm

import java.util.Date

data class Order(
    val orderNumber: String,
    val orderDate: String,
    val createDate: Date?,
    val orderItems: List<OrderItem>
)
