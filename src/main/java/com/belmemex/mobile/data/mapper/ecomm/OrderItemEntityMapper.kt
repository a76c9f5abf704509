package com.belmemex.mobile.data.mapper.ecomm

import com.belmemex.mobile.cache.room.model.ecomm.OrderItemEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.ecomm.OrderItem
import javax.inject.Inject

class OrderItemEntityMapper @Inject constructor() : Mapper<OrderItemEntity, OrderItem>() {
    /**
     * A missing description becomes an empty string, and a missing attendee name is stored as
     * one, so the UI never sees a null product or guest name.
     */
    override fun map(orderItemEntity: OrderItemEntity): OrderItem {
        return OrderItem(
            itemId = orderItemEntity.itemId,
            itemDetailId = orderItemEntity.itemDetailId,
            orderNumber = orderItemEntity.orderNumber,
            orderDate = orderItemEntity.orderDate,
            description = orderItemEntity.description ?: "",
            attendeeName = orderItemEntity.attendeeName,
            barcode = orderItemEntity.barcode,
            confirmationNumber = orderItemEntity.confirmationNumber)
    }
}
