/*
 * Describes one item's availability on one date in a park: its two image URLs, a window from one
 * instant to another, an optional wait time and a status string.
 */
package com.belmemex.mobile.cache.room.model.v2

import java.time.Instant
import java.time.LocalDate

data class AvailabilityIndexEntity(
    var id: Long? = null,

    val itemId: String,
    val name: String,
    val availabilityDate: LocalDate,
    val parkId: String,
    val imageUrl: String,
    val closeImageUrl: String,
    val availabilityFor: String,
    val availableFrom: Instant,
    val availableTo: Instant,
    val waitTime: Int?,
    val status: String
) {
    /**
     * DATE and ID_PART_DATE hold the same column name.
     */
    companion object {
        const val AVAILABILITY_INDEX_TABLE_NAME = "availability_index"
        const val PARK_ID = "park_id"
        const val DATE = "availability_date"
        const val ID_PART_DATE = "availability_date"
    }
}
