/*
 * Holds one date's opening and closing LocalTime values with a TimeZone. Nothing here checks that
 * closing comes after opening.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.Equatable
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime
import java.util.TimeZone

data class RestaurantHours(
    val date: LocalDate,
    val timeZone: TimeZone,
    val restaurantOpen: LocalTime,
    val restaurantClose: LocalTime
) : Equatable, Serializable
