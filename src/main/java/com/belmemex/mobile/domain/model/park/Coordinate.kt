/*
 * Serializable float latitude/longitude pair that converts to the double-precision form.
 */
package com.belmemex.mobile.domain.model.park

import java.io.Serializable

fun Coordinate.toDoublePrecisionCoordinate(): DoublePrecisionCoordinate {
    // Widening Float to Double is exact.
    return DoublePrecisionCoordinate(latitude.toDouble(), longitude.toDouble())
}

data class Coordinate(val latitude: Float, val longitude: Float) : Serializable
