package com.belmemex.mobile.domain.model.directions

import com.belmemex.mobile.domain.model.park.Coordinate

/**
 * Represents the route info to be displayed on the mobile direction map.
 *
 * @param routeCoordinates the coordinates along the route.
 * @param routeDistance the distance of the route.
 */
data class NavigationRoute
(val routeCoordinates: List<Coordinate>, val routeDistance: Float = 0f)
