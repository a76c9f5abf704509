/*
 * Carries one day's park hours from JSON: the calendar date plus full opening and closing
 * timestamps.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

import java.time.LocalDate
import java.time.LocalDateTime

data class ParkHoursRemote(
    @Json(name = "date") val date: LocalDate,
    @Json(name = "opens_at") val openTime: LocalDateTime,
    @Json(name = "closes_at") val closesAt: LocalDateTime
)
