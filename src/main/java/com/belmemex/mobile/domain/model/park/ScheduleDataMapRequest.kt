/*
 * Wraps a single ParkSchedule as a request object.
 */
package com.belmemex.mobile.domain.model.park

data class ScheduleDataMapRequest(
    val parkSchedule: ParkSchedule
)
