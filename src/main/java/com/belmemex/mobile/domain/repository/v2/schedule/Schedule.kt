/*
 * One park's schedule for one date; the time zone and item list may be null.
 */
package com.belmemex.mobile.domain.repository.v2.schedule

import java.time.LocalDate
import java.util.TimeZone

data class Schedule(
    val date: LocalDate,
    val parkId: String,
    val parkTimeZone: TimeZone?,
    val items: List<ScheduleItem>?
)
