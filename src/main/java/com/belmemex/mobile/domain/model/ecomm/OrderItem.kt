/*
 * Holds one ordered item's ids, attendee, optional barcode and confirmation, and its order date.
 */
package com.belmemex.mobile.domain.model.ecomm

import com.belmemex.mobile.util.Equatable

import java.time.ZoneId
import java.util.Date

data class OrderItem(
    val itemId: Int,
    val itemDetailId: Int,
    val orderNumber: String,
    val orderDate: Date?,
    val description: String,
    val attendeeName: String,
    val barcode: String?,
    val confirmationNumber: String?
) : Equatable {
    /**
     * Null when orderDate is null; otherwise the New York wall-clock time, whatever the device's
     * zone.
     */
    val orderDateAsLocalDate get() = orderDate?.let {
        it.toInstant()?.atZone(ZoneId.of("America/New_York"))?.toLocalDateTime()
    }
}
