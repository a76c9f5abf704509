/*
 * Immutable bundle of park schedule state: sorted events, date picker entries, opening and closing
 * times as strings, the selected date as both string and LocalDate, filters, and a nullable next
 * open day.
 */
package com.belmemex.mobile.domain.model.park

import java.time.LocalDate
import java.time.LocalDateTime

data class ScheduleData(
    val showEvents: Boolean,
    val sortedEvents: List<ParkEvent>,
    val isSingleItem: Boolean,
    val datesList: List<HorizontalDatePickerModel>,
    val lastDateForCalendar: LocalDate,
    val openTime: String,
    val closeTime: String,
    val currentDate: String,
    val selectedDate: String,
    val selectedDateObj: LocalDate,
    val filters: List<ParkEvent>,
    val isParkHoursGiven: Boolean,
    val hasSchedule: Boolean,
    val nextOpenDay: LocalDateTime?
)
