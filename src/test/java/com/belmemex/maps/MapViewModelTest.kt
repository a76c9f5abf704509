package com.belmemex.maps

import com.belmemex.maps.MapTestData.fake
import com.belmemex.maps.MapTestData.park
import com.belmemex.maps.MapTestData.pois
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi
import com.belmemex.mobile.domain.interactor.maps.GetFilteredEvents
import com.belmemex.mobile.domain.interactor.maps.GetFilteredPois
import com.belmemex.mobile.domain.interactor.maps.directions.GetDirectionsToPoint
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl
import com.belmemex.mobile.domain.model.directions.NavigationRoute
import com.belmemex.mobile.domain.model.park.Coordinate
import com.belmemex.mobile.domain.model.park.MapFilterModel
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.repository.DirectionsRepository
import com.belmemex.mobile.domain.repository.EventsRepository
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.domain.repository.UrlRepository
import com.belmemex.mobile.domain.repository.analytics.UserRepository
import com.belmemex.mobile.util.PointOfInterestType
import com.mapbox.geojson.Point
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** The map screen's jobs through MapViewModel and its use cases, over in-memory repositories. */
class MapViewModelTest {
    private val parks = fake<ParkRepository> { name, _ ->
        when (name) {
            "getAllParks" -> Flowable.just(listOf(Park("Harbor Park", "harbor", park.id, "harbor")))
            "getSelectedParkId" -> Flowable.just(park.id)
            "getParkDetails" -> Flowable.just(Resource.success(park))
            else -> error(name)
        }
    }
    private val poiRepository = fake<PointOfInterestRepository> { name, args ->
        when (name) {
            "getAllPointsOfInterest" -> Flowable.just(Resource.success(pois))
            // The database's LIKE '%query%' match.
            "filteredSearch" -> Single.just(pois.filter { it.name.contains(args[1] as String, ignoreCase = true) })
            else -> error(name)
        }
    }
    private val directions = fake<DirectionsRepository> { _, args ->
        Single.just(NavigationRoute(listOf(Coordinate((args[0] as Double).toFloat(), (args[1] as Double).toFloat()), Coordinate(40.003f, -75.003f)), 40f))
    }
    private val viewModel = MapViewModel(
        GetParkDetails(parks), GetSelectedParkId(parks), GetAllPoi(poiRepository), GetFilteredPois(poiRepository),
        GetFilteredEvents(fake<EventsRepository> { _, _ -> Single.just(emptyList<Any>()) }),
        GetUniqueUserId(fake<UserRepository> { _, _ -> "user-1" }),
        GetDirectionsToPoint(directions), GetMFOUrl(fake<UrlRepository> { name, _ -> error(name) }),
        WebUrlBuilder(BaseUrlPrefs { error("no preferences") })
    )

    private fun run(vararg actions: Action): List<State> =
        Observable.fromArray(*actions).compose(viewModel.model()).toList().blockingGet()

    @Test
    fun `load gives the park's POIs for the pins and one filter per type in map order`() {
        val loaded = run(Action.Load("")).last() as State.Loaded
        assertEquals(listOf("Kraken", "Shark Reef Splash", "Sharks"), loaded.initialPoiList.map { it.name })
        assertEquals(listOf(PointOfInterestType.RIDES, PointOfInterestType.DINING), loaded.initialFilters.map { it.type })
    }

    @Test
    fun `a filter leaves only the POIs of its type`() {
        viewModel.submitFilters(listOf(MapFilterModel(pois[1])))
        val state = run(Action.GetFilteredPointsOfInterest).single() as State.UpdatedFilteredPoiListRetrieved
        assertEquals(listOf("p2"), state.poiList.map { it.id })
    }

    @Test
    fun `search ranks the matches by edit distance to the query`() {
        val state = run(Action.SearchPointsOfInterest("shark")).single() as State.UpdatedSearchResultsRetrieved
        assertEquals(listOf("Sharks", "Shark Reef Splash"), state.poiList.map { it.name })
    }

    @Test
    fun `directions give a route from inside the park and an error from outside it`() {
        val destination = Point.fromLngLat(-75.003, 40.003)
        val inside = run(Action.Load(""), Action.CalculateRoute(Point.fromLngLat(-75.0, 40.0), destination, "key")).last()
        assertEquals(2, (inside as State.RouteRetrieved).routePoints.size)
        val outside = run(Action.CalculateRoute(Point.fromLngLat(-74.0, 41.0), destination, "key")).single()
        assertEquals(R.string.map_directions_error_not_in_park, (outside as State.RouteRetrievalError).msgRes)
    }
}
