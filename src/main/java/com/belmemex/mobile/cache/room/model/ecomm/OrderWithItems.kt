package com.belmemex.mobile.cache.room.model.ecomm

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Items are matched by comparing the order's number to each item's orderNumber; the embedded order
 * columns carry the "order" prefix.
 */
data class OrderWithItems(

    @Embedded(prefix = "order")
    val order: OrderDetailEntity?,
    @Relation(
        entity = OrderItemEntity::class,
        parentColumn = "orderorderNumber",
        entityColumn = "orderNumber",
    )
    val orderItems: List<OrderItemEntity>
)
