/*
 * Flattens an order detail response into Room shapes: one order header entity plus one item entity
 * per status entry, wrapped together in OrderWithItems. Each item repeats the order number and
 * user email so it can be stored beside its header.
 */
package com.belmemex.mobile.data.mapper.ecomm.cache

import com.belmemex.mobile.cache.room.model.ecomm.OrderDetailEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderItemEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderWithItems
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.ecomm.OrderDetailResponse
import javax.inject.Inject

class OrderDetailResponseMapper @Inject constructor() :
    Mapper<OrderDetailResponse, OrderWithItems>() {

    override fun map(orderDetailResponse: OrderDetailResponse): OrderWithItems {
        // A missing orderView or missing fields become empty strings. The exception is createDate,
        // which is passed through and may stay null.
        val orderDetailEntity = OrderDetailEntity(
            orderNumber = orderDetailResponse.orderView?.orderNumber ?: "",
            orderToken = orderDetailResponse.orderView?.orderToken ?: "",
            orderDate = orderDetailResponse.orderView?.orderDate ?: "",
            createDate = orderDetailResponse.orderView?.createDate,
            userEmail = orderDetailResponse.userEmail ?: ""
        )

        // Items are built from orderItemStatuses, not orderItems, and a null orderView or status
        // list yields no items. When several order items share an id, the first one supplies the
        // confirmation number.
        val orderItemEntities = orderDetailResponse.orderView?.orderItemStatuses?.map { item ->
            // confirmation number comes from the matching order item, if any
            val confirmationNumber = orderDetailResponse.orderView?.orderItems
                ?.firstOrNull { it.orderItemId == item.orderItemId }
                ?.confirmationNumber

            // Each item's orderDate takes the header's createDate, not its orderDate.
            OrderItemEntity(
                itemId = item.orderItemId,
                itemDetailId = item.orderItemDetailId,
                orderNumber = orderDetailResponse.orderView?.orderNumber ?: "",
                orderDate = orderDetailEntity.createDate,
                description = item.description ?: "",
                attendeeName = item.guestName ?: "",
                barcode = item.barcodeNumber,
                confirmationNumber = confirmationNumber,
                userEmail = orderDetailResponse.userEmail ?: ""
            )
        } ?: emptyList()

        return OrderWithItems(
            order = orderDetailEntity,
            orderItems = orderItemEntities
        )
    }
}
