/*
 * Records one attraction's restaurant opening and closing times for a single date, with the time
 * zone that places those local times.
 */
package com.belmemex.mobile.cache.room.model.park

import java.time.LocalDate
import java.time.LocalTime
import java.util.TimeZone

data class RestaurantHoursEntity(
    val id: Long = 0,
    val attractionId: String,
    val date: LocalDate,
    val timeZone: TimeZone,
    val restaurantOpen: LocalTime,
    val restaurantClose: LocalTime
) {
    companion object {
        const val RESTAURANT_HOURS_TABLE_NAME = "restaurant_hours"
        const val ATTRACTION_ID = "attraction_id"
    }
}
