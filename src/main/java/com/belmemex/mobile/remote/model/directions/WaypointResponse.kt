/*
 * Stores one waypoint's location as a plain list of float numbers.
 */
package com.belmemex.mobile.remote.model.directions

data class WaypointResponse(val location: List<Float>)
