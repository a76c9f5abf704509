/*
 * One schedule item's row for a given date and park, holding its names, image URLs, availability
 * window, wait time and status. The companion constants give string names for the table and some
 * columns.
 */
package com.belmemex.mobile.cache.room.model.v2.schedule

import java.time.Instant
import java.time.LocalDate

data class ScheduleItemEntity(
    var id: Long? = null,
    val itemId: String,
    val scheduleDate: LocalDate,
    val parkId: String,
    val name: String,
    val imageUrl: String,
    val closedImageUrl: String,
    val availabilityFor: String,
    val startTime: Instant,
    val endTime: Instant,
    val waitTime: Int,
    val status: String,
) {
    companion object {
        const val SCHEDULE_ITEM_TABLE_NAME = "schedule_item"
        const val DATE = "schedule_date"
        const val PARK_SLUG = "park_id"
        /**
         * This column string differs from the startTime property name.
         */
        const val START_TIME = "available_from"
    }
}
