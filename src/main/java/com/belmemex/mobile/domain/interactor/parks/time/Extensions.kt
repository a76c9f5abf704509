/*
 * Inclusive comparison helpers for dates and zoned times, plus a check of whether one time is at
 * least fifteen minutes before another.
 */
package com.belmemex.mobile.domain.interactor.parks.time

import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime

fun ZonedDateTime.isOnOrAfter(other: ZonedDateTime): Boolean {
    return isEqual(other) || isAfter(other)
}

private const val EVENT_EXPIRY_MINUTES = 15

/**
 * Checks if this [ZonedDateTime] is at least [EVENT_EXPIRY_MINUTES] before (prior to)
 * [other].
 */
fun ZonedDateTime.isWithinEventExpiry(other: ZonedDateTime = ZonedDateTime.now()): Boolean {
    // toMinutes truncates: this at 10:00 with other at 10:14:59 gives 14 (false), while 10:15
    // gives 15 (true). If this is later than other, the count is negative and the result is false.
    val betweenInMinutes = Duration.between(this, other).toMinutes()
    return betweenInMinutes >= EVENT_EXPIRY_MINUTES
}

fun LocalDate.isOnOrAfter(date: LocalDate): Boolean {
    return isEqual(date) || isAfter(date)
}

fun LocalDate.isOnOrBefore(date: LocalDate): Boolean {
    return isEqual(date) || isBefore(date)
}
