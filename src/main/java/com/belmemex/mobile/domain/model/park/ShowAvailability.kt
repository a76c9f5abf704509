/*
 * Holds a nullable list of show times and works out, against the current clock in the given zone
 * or the system default, which show is next and which remain.
 */
package com.belmemex.mobile.domain.model.park

import java.io.Serializable
import java.time.LocalDateTime
import java.time.ZoneId

data class ShowAvailability(
    val showTimes: List<ShowTime>? = emptyList()
) : Serializable {
    /**
     * Latest start wins; null when the list is null or empty.
     */
    val lastShow: ShowTime? get() = showTimes?.maxByOrNull { it.startTime }
    fun getNextOrLastShow(zoneId: ZoneId?): ShowTime? {
        val nowTime = if (zoneId != null) LocalDateTime.now(zoneId) else LocalDateTime.now()
        // First show that has not ended yet, otherwise the latest-starting one
        return showTimes?.sortedBy {it.startTime}?.firstOrNull {
            nowTime.isBefore(it.endTime)
        } ?: lastShow
    }

    /**
     * Keeps shows ending after now, ordered by start, so a show already in progress still counts.
     */
    fun getRemainingShows(zoneId: ZoneId?): List<ShowTime>? {
        val nowTime = if (zoneId != null) LocalDateTime.now(zoneId) else LocalDateTime.now()
        return showTimes?.sortedBy {it.startTime}?.filter {
            it.endTime.isAfter(nowTime)
        }
    }
}
