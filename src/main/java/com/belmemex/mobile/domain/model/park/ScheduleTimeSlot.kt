/*
 * Pairs one point in time with a list of schedule items.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import java.time.LocalDateTime

data class ScheduleTimeSlot(
    val time: LocalDateTime,
    val items: List<ScheduleItem>
)
