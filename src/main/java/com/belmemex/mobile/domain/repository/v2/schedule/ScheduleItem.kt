/*
 * Describes one scheduled item with optional start and end Instants and helpers that test its item
 * type. The parkId and attraction fields are declared in the class body, so they are left out of
 * equals, hashCode, toString and copy.
 */
package com.belmemex.mobile.domain.repository.v2.schedule

import com.belmemex.mobile.domain.model.park.IParkAttraction
import java.time.Instant

data class ScheduleItem(
    val itemId: String,
    val name: String,
    val imageUrl: String,
    val closedImageUrl: String,
    val itemType: AvailabilityFor,
    val startTime: Instant?,
    val endTime: Instant?,
    val status: AvailabilityStatus
) {
    /**
     * Starts null and must be assigned after construction; a copy() resets it to null.
     */
    var parkId: String? = null

    var attraction: IParkAttraction? = null

    // started once 15 minutes have passed since the start time
    fun isEventStarted(): Boolean {
        startTime?.let { time ->
            if (Instant.now() >= time.plusSeconds(900)) {
                return true
            }
        }
        return false
    }

    fun isParkItem(): Boolean {
        return itemType == AvailabilityFor.Parks
    }

    fun isShowItem(): Boolean {
        return itemType == AvailabilityFor.Shows
    }

    fun isEventItem(): Boolean {
        return itemType == AvailabilityFor.Events
    }

    fun isTicketedItem(): Boolean {
        return itemType == AvailabilityFor.Products
    }
}
