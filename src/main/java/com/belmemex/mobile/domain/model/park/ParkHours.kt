/*
 * Holds one day's opening window for a park, with the zone id it is read in.
 */
package com.belmemex.mobile.domain.model.park

import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.TimeZone

data class ParkHours(
    val date: LocalDate,
    var openTime: LocalDateTime,
    var closesAt: LocalDateTime,
    val timeZone: String = "UTC"
) : Serializable {
    val isOpen: Boolean
        get() = LocalDateTime.now(TimeZone.getTimeZone(timeZone).toZoneId()).let {
            !it.isBefore(openTime) &&
                    it.isBefore(closesAt)
        }
}
