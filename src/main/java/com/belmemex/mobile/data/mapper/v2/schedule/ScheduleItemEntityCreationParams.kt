/*
 * Carries one remote availability item together with the park id and schedule date it applies to.
 */
package com.belmemex.mobile.data.mapper.v2.schedule

import com.belmemex.mobile.remote.model.v2.AvailabilityIndexRemote
import java.time.LocalDate

data class ScheduleItemEntityCreationParams(
    val parkId: String,
    val scheduleDate: LocalDate,
    val availabilityIndexRemote: AvailabilityIndexRemote
)
