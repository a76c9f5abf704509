/*
 * Holds a directions reply: the matched waypoints and the candidate routes.
 */
package com.belmemex.mobile.remote.model.directions

data class DirectionsResponse(
    val waypoints: List<WaypointResponse>,
    val routes: List<RouteResponse>
)
