/*
 * Closed set of park map states, covering loading, loaded data, refreshed point lists, routes and
 * separate failure kinds, so a when over State can be exhaustive.
 */
package com.belmemex.maps

import com.mapbox.geojson.Point
import com.belmemex.mobile.domain.model.park.MapFilterModel
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.PointOfInterest

sealed class State {
    object NoOpState : State()
    object Loading : State()
    data class RetrieveDataFailed(val exception: Throwable) : State()
    data class Loaded(
        val parkMapDetails: ParkDetails,
        val initialPoiList: List<PointOfInterest>,
        val initialFilters: List<MapFilterModel>,
        val featureUserId: String
    ) : State()         // map data has been retrieved

    /**
     * Filter and search results carry the same list type, so only the state class tells them
     * apart.
     */
    data class UpdatedFilteredPoiListRetrieved(val poiList: List<PointOfInterest>) : State()
    data class UpdatedSearchResultsRetrieved(val poiList: List<PointOfInterest>) : State()
    data class FailedToLoadPoi(val exception: Throwable) : State()

    data class RouteRetrieved(val routePoints: List<Point>) : State()
    /**
     * Both fields may be null, and msgRes is null by default.
     */
    data class RouteRetrievalError(
        val intendedDestination: PointOfInterest?,
        val msgRes: Int? = null
    ) : State()

    data class ParkDetailsFailure(val exception: Throwable) : State()
}
