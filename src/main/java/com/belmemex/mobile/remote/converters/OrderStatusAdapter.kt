/*
 * Lets Moshi write an OrderStatus as its Int value and read an Int back through
 * OrderStatus.fromInt.
 */
package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.util.OrderStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OrderStatusAdapter {
    @ToJson
    fun toJson(status: OrderStatus): Int {
        return status.value
    }

    @FromJson
    fun fromJson(value: Int): OrderStatus {
        return OrderStatus.fromInt(value)
    }
}
