package com.belmemex.mobile.domain.model.park

/**
 * Widening Float to Double keeps the value exactly; no precision is lost.
 */
fun Coordinate.toDoublePrecisionCoordinate(): DoublePrecisionCoordinate {
    return DoublePrecisionCoordinate(latitude.toDouble(), longitude.toDouble())
}
