/*
 * Holds one start and end time of a park event as a serializable value.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.Equatable
import java.io.Serializable
import java.time.LocalDateTime

data class ParkEventOccurrence(
    val startDate: LocalDateTime, val endDate: LocalDateTime): Equatable, Serializable {
}
