/*
 * Double latitude/longitude pair that converts back to the float Coordinate.
 */
package com.belmemex.mobile.domain.model.park

fun DoublePrecisionCoordinate.toCoordinate(): Coordinate {
    // Narrowing to Float can round, so a round trip may lose precision.
    return Coordinate(latitude = latitude.toFloat(), longitude = longitude.toFloat())
}

data class DoublePrecisionCoordinate(val latitude: Double, val longitude: Double)
