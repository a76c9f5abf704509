/*
 * Turns a directions response into a navigation route taken from its first route only. Each
 * geometry point becomes a Coordinate, and that route's distance is carried over.
 */
package com.belmemex.mobile.data.mapper.maps.directions

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.directions.NavigationRoute
import com.belmemex.mobile.domain.model.park.Coordinate
import com.belmemex.mobile.remote.model.directions.DirectionsResponse
import javax.inject.Inject

class DirectionsResponseMapper @Inject constructor() : Mapper<DirectionsResponse, NavigationRoute>() {

    /**
     * routes[0] throws when the response holds no routes; any further routes are ignored.
     */
    override fun map(t: DirectionsResponse): NavigationRoute {
        val coordinates = mutableListOf<Coordinate>()
        // Route geometry points are [longitude, latitude] pairs
        t.routes[0].geometry.coordinates.forEach {
            // For example, [-81.4, 28.5] becomes latitude 28.5 and longitude -81.4, with each
            // value narrowed to Float.
            coordinates.add(
                Coordinate(
                    latitude = it[1].toFloat(),
                    longitude = it[0].toFloat(),
                ),
            )
        }
        return NavigationRoute(
            routeCoordinates = coordinates,
            routeDistance = t.routes[0].distance,
        )
    }
}
