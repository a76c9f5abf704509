/*
 * Builds a domain Order from a Room relation that holds an order row and its item rows. Each item
 * row goes through the injected item mapper.
 */
package com.belmemex.mobile.data.mapper.ecomm

import com.belmemex.mobile.cache.room.model.ecomm.OrderWithItems
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.ecomm.Order
import com.belmemex.mobile.domain.model.ecomm.OrderItem
import com.belmemex.mobile.cache.room.model.ecomm.OrderItemEntity
import javax.inject.Inject

class OrderWithItemsMapper @Inject constructor(
    private val orderItemEntityMapper: Mapper<OrderItemEntity, OrderItem>
) : Mapper<OrderWithItems, Order>() {

    override fun map(orderWithItems: OrderWithItems): Order {
        // The order row may be null. In that case the number and date become "", while
        // purchaseDate stays null.
        val orderNumber = orderWithItems.order?.orderNumber ?: ""
        val orderDateString = orderWithItems.order?.orderDate ?: ""
        val purchaseDate = orderWithItems.order?.createDate
        // An empty orderItems list gives an Order with no items.
        val items = orderWithItems.orderItems.map { orderItemEntityMapper.map(it) }

        return Order(
            orderNumber,
            orderDateString,
            purchaseDate,
            orderItems = items)
    }
}
