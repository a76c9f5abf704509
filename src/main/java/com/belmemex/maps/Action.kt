/*
 * Sealed hierarchy of map requests, so a when over Action can be exhaustive. Data classes carry
 * each request's inputs.
 */
package com.belmemex.maps

import com.mapbox.geojson.Point
import com.belmemex.mobile.domain.model.park.MapFilterModel

sealed class Action {
    data class Load(val query: String) : Action()

    data class AddFilter(val filter: MapFilterModel) : Action()

    data class CalculateRoute(
        val origin: Point,
        val destination: Point,
        val apiKey: String
    ) : Action()

    /**
     * A singleton, since this request takes no arguments.
     */
    object GetFilteredPointsOfInterest: Action()

    data class SearchPointsOfInterest(val searchString: String): Action()
}
