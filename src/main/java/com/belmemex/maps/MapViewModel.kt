/*
 * Turns a stream of map actions into a stream of screen states: it loads the selected park with
 * its POIs and today's events as starting filters, searches POIs, lists the POIs that match the
 * submitted filters, and requests a route between two points. Each action is handled by a private
 * method that reads the selected park id and then builds one State, or a failure State when an
 * error occurs. Mutable fields hold the loaded park, the camera, the destination, the route, the
 * selected POI, the filters and the last successful state, and the UI reads them back through
 * getters. Load must run first, because selectedPark gates route requests and commerce URLs.
 */
package com.belmemex.maps

import androidx.lifecycle.ViewModel
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.belmemex.assets.PointOfInterestConfig
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi
import com.belmemex.mobile.domain.interactor.maps.GetFilteredEvents
import com.belmemex.mobile.domain.interactor.maps.GetFilteredPois
import com.belmemex.mobile.domain.interactor.maps.directions.GetDirectionsToPoint
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl
import com.belmemex.mobile.domain.model.park.MapFilterModel
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.util.LevenshteinDistance
import com.belmemex.mobile.util.ParkUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
internal class MapViewModel @Inject constructor(
    private val getParkDetails: GetParkDetails,
    private val getSelectedParkId: GetSelectedParkId,
    private val getAllPoi: GetAllPoi,
    private val getFilteredPois: GetFilteredPois,
    private val getFilteredEvents: GetFilteredEvents,
    private val getUniqueUserId: GetUniqueUserId,
    private val getDirectionsToPoint: GetDirectionsToPoint,
    private val getMFOUrl: GetMFOUrl,
    private val webUrlBuilder: WebUrlBuilder
) : ViewModel() {

    /**
     * Holds only successful states (loaded, search, filter and route results); failure and Loading
     * states never overwrite it.
     */
    private var currentState: State? = null
    private var cachedCamera: CameraOptions? = null
    private var selectedPark: ParkDetails? = null
    private var destinationPoint: Point? = null
    private var currentRoute: List<Point>? = null
    private var selectedPoi: PointOfInterest? = null
    /**
     * Replaced as a whole rather than changed in place; while it is empty, filtering shows no
     * POIs.
     */
    private var submittedFilters: Set<MapFilterModel> = mutableSetOf()

    /**
     * flatMap runs actions concurrently, so a slow earlier action's state can be emitted after a
     * later one's.
     */
    fun model(): ObservableTransformer<Action, State> = ObservableTransformer { actions ->
        actions.flatMap { action: Action ->
            when (action) {
                is Action.Load -> load(action.query)

                is Action.SearchPointsOfInterest -> searchPointsOfInterest(action)

                is Action.GetFilteredPointsOfInterest ->
                    showFilteredPointsOfInterest()

                is Action.AddFilter ->
                    addToFilters(action)

                is Action.CalculateRoute ->
                    obtainRoute(action)
            }
        }
    }

    /**
     * Emits Loading first. The inner onErrorReturn turns park, POI or event errors into
     * ParkDetailsFailure; the outer one catches errors from reading the selected park id.
     */
    private fun load(query: String): Observable<State> =
        getSelectedParkId.invoke()
            .toObservable()
            .flatMap { selectedParkId ->
                getParkDetailsObservable(selectedParkId)
                    .doOnNext {
                        // A different park id clears the selection, camera, destination and route
                        // so they are not restored on the wrong park; filters and currentState are
                        // kept. On the first load selectedPark is null, so this always clears.
                        if (selectedPark?.id != it.id) clearMapState()
                        selectedPark = it
                    }
                    .flatMap<State> { parkDetails ->
                        Single.zip(
                            getFilteredPois(parkDetails.id, ""),
                            getFilteredEvents(parkDetails.id, query)
                        ) { pointOfInterestList, parkDetailsModel ->
                            State.Loaded(
                                parkMapDetails = parkDetails,
                                initialPoiList = pointOfInterestList.sortedBy { it.name },
                                initialFilters = parseInitialFilters(pointOfInterestList, parkDetailsModel),
                                featureUserId = getUniqueUserId().orEmpty()
                            ).also { currentState = it }
                        }.toObservable()
                    }
                    .onErrorReturn { State.ParkDetailsFailure(exception = it) }
            }.startWithItem(State.Loading)
            .onErrorReturn { State.ParkDetailsFailure(exception = it) }


    private fun getParkDetailsObservable(selectedParkId: String): Observable<ParkDetails> {
        return getParkDetails.invoke(selectedParkId)
            .toObservable()
            .map {
                // Null data becomes an exception, which load reports as ParkDetailsFailure.
                it.data ?: throw ParkDetailsNullException(selectedParkId)
            }
    }

    private fun parseInitialFilters(
        poiList: List<PointOfInterest>,
        parkEvents: List<ParkEvent>
    ): List<MapFilterModel> {

        val filteredList = getInitialFiltersFromPoiList(poiList).toMutableList()

        // Events are added only when at least one type filter exists, so if no POI type is in
        // MAP_FILTERS the result is empty even when events qualify.
        if (filteredList.isNotEmpty()) {

            // Events occurring on the current business day that have related POIs
            val filterEvents = parkEvents.filter { parkEvent ->
                val swoBusinessDate = ParkUtils.swoBusinessDate
                // An event qualifies when any occurrence starts on the business date and at least
                // one related collection has POI ids. The second check does not depend on the
                // occurrence.
                parkEvent.occurrences.asSequence()
                    .map { occurrence -> occurrence.startDate }
                    .map { startDate -> startDate.toLocalDate() }
                    .any { startDate ->
                        swoBusinessDate.isEqual(startDate) &&
                            parkEvent.relatedPOICollections.any { relatedPOICollection ->
                                relatedPOICollection.poiIDs.isNotEmpty()
                            }
                    }
            }

            // title falls back to name when it is null.
            val sortedEvents = filterEvents.sortedBy { it.title ?: it.name }
            val eventFilters = sortedEvents.map { MapFilterModel(it) }

            // Add event MapFilters to the front of the List
            filteredList.addAll(0, eventFilters)
        }

        return filteredList
    }

    private fun searchPointsOfInterest(action: Action.SearchPointsOfInterest): Observable<State> {
        return getSelectedParkId.invoke()
            .flatMapSingle { getFilteredPois(GetFilteredPois.Params(it, action.searchString)) }
            .map<State> { poiList ->
                val finalList = with(action.searchString) {
                    if (isEmpty()) {
                        poiList.sortedBy { it.name }
                    } else {
                        // An empty query sorts alphabetically. Otherwise POIs are sorted ascending
                        // by LevenshteinDistance(query, name), and the stable sort keeps fetched
                        // order for ties.
                        poiList.sortedBy { LevenshteinDistance(this, it.name) }
                    }
                }
                State.UpdatedSearchResultsRetrieved(finalList).also {
                    currentState = it
                }
            }
            .onErrorReturn { State.RetrieveDataFailed(it) }
            .toObservable()
    }

    /**
     * Uses the same rule as filterPoisByTypeAndId: a POI passes if its type matches any submitted
     * filter or its id appears in any filter's relatedPoiIds.
     */
    fun isPointOfInterestInFilters(poi: PointOfInterest): Boolean {
        return poi.isTypeInFilters() || poi.isIdInRelated()
    }

    private fun PointOfInterest.isTypeInFilters() = submittedFilters
        .map { it.type }
        .contains(type)

    private fun PointOfInterest.isIdInRelated() = submittedFilters
        .flatMap { it.relatedPoiIds }
        .contains(id)

    fun submitFilters(poiTypeFilters: List<MapFilterModel>) {
        // Entries that are equal collapse into one in the set.
        submittedFilters = poiTypeFilters.toMutableSet()
    }

    private fun addToFilters(action: Action.AddFilter): Observable<State> {
        // The callable's Unit result is the single item that triggers the refresh of filtered
        // POIs.
        return Observable.fromCallable {
            if (!submittedFilters.contains(action.filter)) {
                submittedFilters = submittedFilters + action.filter
            }
        }.flatMap { showFilteredPointsOfInterest() }
    }

    private fun filterPoisByTypeAndId(poi: PointOfInterest): Boolean {
        // Rebuilds both lists for every POI, so the cost grows with filters times POIs.
        return poi.type in submittedFilters.map { it.type } || poi.id in submittedFilters.flatMap { it.relatedPoiIds }
    }

    /**
     * Keeps POIs whose type is in MAP_FILTERS and one filter per type, taken from the first POI of
     * that type. Filters are then ordered by MAP_FILTERS position. With MAP_FILTERS [X, Y] and POI
     * types Y, X, Y, this gives the filters for X, then Y.
     */
    private fun getInitialFiltersFromPoiList(poiList: List<PointOfInterest>): List<MapFilterModel> =
        poiList.asSequence().filter {
            PointOfInterestConfig.MAP_FILTERS.contains(it.type)
        }.map {
            MapFilterModel(it)
        }.groupBy {
            it.type
        }.values.toList()
            .mapNotNull {
                it.firstOrNull()
            }.sortedWith { a, b ->
                sortMapFiltersPOIByType(a, b)
            }.toList()

    /**
     * Both types passed the MAP_FILTERS check, so each indexOf is non-negative. For example,
     * indices 2 and 0 give 2, placing a after b.
     */
    private fun sortMapFiltersPOIByType(a: MapFilterModel, b: MapFilterModel): Int =
        (PointOfInterestConfig.MAP_FILTERS.indexOf(a.type))
            .minus((PointOfInterestConfig.MAP_FILTERS.indexOf(b.type)))

    private fun showFilteredPointsOfInterest(): Observable<State> {
        return getSelectedParkId.invoke()
            .flatMap { getAllPoi.invoke(it, includeAvailability = true, forceReload = true) }
            .map { it.data ?: emptyList() }
            .map { it.filter(::filterPoisByTypeAndId) } // Only want to see pois that match the related POIIds or Type
            .map<State> {
                State.UpdatedFilteredPoiListRetrieved(poiList = it).also { state ->
                    currentState = state
                }
            }
            .onErrorReturn {
                State.FailedToLoadPoi(it)
            }
            .toObservable()
    }

    fun getCommerceUrl(poi: PointOfInterest): String {
        // Returns an empty string until a park has been loaded.
        return selectedPark?.let {
            webUrlBuilder.buildPoiUrl(parkId = it.id, poi)
        } ?: ""
    }

    fun getOnlineOrderingUrl(poi: PointOfInterest): String {
        // Any value other than true yields an empty string.
        return when (poi.onlineOrderingEnabled) {
            true -> getMFOUrl(poi)
            else -> ""
        }
    }

    private fun obtainRoute(action: Action.CalculateRoute): Observable<State> {
        val params = GetDirectionsToPoint.Params(
            action.origin.latitude(),
            action.origin.longitude(),
            action.destination.latitude(),
            action.destination.longitude(),
            action.apiKey
        )

        // A route is requested only when the origin lies inside the loaded park's bounds; the
        // destination is not checked. With no park loaded the comparison is null == true, which is
        // false, so the not-in-park error is returned.
        return if (selectedPark?.checkInBounds(action.origin.latitude(), action.origin.longitude()) == true) {
            getDirectionsToPoint.invoke(params)
                .map<State> { route ->
                    State.RouteRetrieved(
                        routePoints = route.routeCoordinates.map { coordinate -> coordinate.toPoint() }
                    ).also { state ->
                        currentState = state
                        // Kept for getCurrentRoute until clearRoute is called or the park changes.
                        currentRoute = state.routePoints
                    }
                }
                .onErrorReturn { exception ->
                    val msgId = when (exception) {
                        is IOException -> R.string.map_directions_error_timeout
                        else -> R.string.map_directions_error_general
                    }
                    // Carries the POI selected at the time of the failure, which may be null.
                    State.RouteRetrievalError(selectedPoi, msgId)
                }
                .toObservable()
        } else {
            return Observable.just(State.RouteRetrievalError(selectedPoi, R.string.map_directions_error_not_in_park))
        }
    }

    fun cacheCamera(cameraOptions: CameraOptions) {
        cachedCamera = cameraOptions
    }

    fun setSelectedPointOfInterest(poi: PointOfInterest?) {
        selectedPoi = poi
    }

    fun setDestination(destination: Point) {
        destinationPoint = destination
    }

    fun clearDestination() {
        destinationPoint = null
    }

    fun clearRoute() {
        currentRoute = null
    }

    /**
     * Leaves selectedPark, submittedFilters and currentState untouched.
     */
    private fun clearMapState() {
        selectedPoi = null
        cachedCamera = null
        destinationPoint = null
        currentRoute = null
    }

    fun getCachedCamera() = cachedCamera

    fun getSelectedPoi() = selectedPoi

    fun getDestinationPoint() = destinationPoint

    fun getCurrentRoute() = currentRoute

    fun getSelectedPark() = selectedPark

    fun getCurrentState() = currentState

    fun getSubmittedFilters() = submittedFilters

    /**
     * True after cacheCamera is called, and false again once a park change clears the camera.
     */
    fun isCameraInitialized() = cachedCamera != null
}
