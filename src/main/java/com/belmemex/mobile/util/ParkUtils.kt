/*
 * Gives the current business date and time, read from the New York wall clock and shifted back
 * five hours.
 */
package com.belmemex.mobile.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.util.TimeZone

object ParkUtils {
    @Deprecated("Do not use this date to calculate the park schedule in relation to the user's local date.",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith("Get the park's date and compare to the user's local date.")
    )
    val swoBusinessDate: LocalDate get() = swoBusinessDateTime.toLocalDate()

    @Deprecated("Do not use this date/time to calculate the park schedule in relation to the user's local time.",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith("Get the park's date/time and compare to the user's local time.")
    )
    /**
     * Subtracting five hours moves the date rollover to 05:00 New York time, so 03:00 on one day
     * still reports the previous date.
     */
    val swoBusinessDateTime: LocalDateTime
        get() = LocalDateTime.now(TimeZone.getTimeZone("America/New_York").toZoneId())
            .minusHours(5)
}
