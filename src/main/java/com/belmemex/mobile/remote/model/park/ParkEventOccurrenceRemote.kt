/*
 * Parsed event occurrence with start and end as LocalDateTime; end is non-null.
 */
package com.belmemex.mobile.remote.model.park

import java.time.LocalDateTime

data class ParkEventOccurrenceRemote(
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
)
