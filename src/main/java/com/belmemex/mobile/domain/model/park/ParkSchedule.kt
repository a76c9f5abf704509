package com.belmemex.mobile.domain.model.park

import java.time.LocalDate
import java.util.TimeZone

/**
 * Equality and hashCode cover only constructor fields; scheduleData is left out because it is
 * declared in the body.
 */
data class ParkSchedule(
    val parkId: String,
    val date: LocalDate,
    val timeZone: TimeZone,
    val schedule: List<ScheduleTimeSlot>,
    val events: List<ParkEvent>?,
    val dailyParkHours: List<ParkHours>?
) {
    // we separate out the data associated with the schedule
    var scheduleData: ScheduleData? = null
}
