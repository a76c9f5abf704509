/*
 * Drives MapViewModel's model transformer with a fixed list of actions and collects every state it
 * emits. The use cases get fakes from MapTestData.fake that answer only the repository calls a
 * load needs. Any other call throws with its method name, so an unexpected call fails the test and
 * names itself. The single test loads once and checks only the last state.
 */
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
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.repository.DirectionsRepository
import com.belmemex.mobile.domain.repository.EventsRepository
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.domain.repository.UrlRepository
import com.belmemex.mobile.domain.repository.analytics.UserRepository
import com.belmemex.mobile.util.PointOfInterestType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** The map filters' rule through MapViewModel (the jobs themselves run from the start in MapTabTest). */
class MapViewModelTest {
    /**
     * Answers the three park queries with one park, its id and its details as a success.
     */
    private val parks = fake<ParkRepository> { name, _ ->
        when (name) {
            "getAllParks" -> Flowable.just(listOf(Park("Harbor Park", "harbor", park.id, "harbor")))
            "getSelectedParkId" -> Flowable.just(park.id)
            "getParkDetails" -> Flowable.just(Resource.success(park))
            else -> error(name)
        }
    }
    /**
     * filteredSearch takes the query from its second argument and filters names
     * case-insensitively.
     */
    private val poiRepository = fake<PointOfInterestRepository> { name, args ->
        when (name) {
            "getAllPointsOfInterest" -> Flowable.just(Resource.success(pois))
            // The database's LIKE '%query%' match.
            "filteredSearch" -> Single.just(pois.filter { it.name.contains(args[1] as String, ignoreCase = true) })
            else -> error(name)
        }
    }
    /**
     * The directions, URL and preference fakes throw on any call, so loading must never reach
     * them.
     */
    private val viewModel = MapViewModel(
        GetParkDetails(parks), GetSelectedParkId(parks), GetAllPoi(poiRepository), GetFilteredPois(poiRepository),
        GetFilteredEvents(fake<EventsRepository> { _, _ -> Single.just(emptyList<Any>()) }),
        GetUniqueUserId(fake<UserRepository> { _, _ -> "user-1" }),
        GetDirectionsToPoint(fake<DirectionsRepository> { name, _ -> error(name) }), GetMFOUrl(fake<UrlRepository> { name, _ -> error(name) }),
        WebUrlBuilder(BaseUrlPrefs { error("no preferences") })
    )

    private fun run(vararg actions: Action): List<State> =
        Observable.fromArray(*actions).compose(viewModel.model()).toList().blockingGet()

    @Test
    fun `load gives the park's POIs for the pins and one filter per type in map order`() {
        // The last state must be Loaded, or the cast throws. The expected pin order is the names
        // sorted, not the fixture order p1, p2, p3.
        val loaded = run(Action.Load("")).last() as State.Loaded
        assertEquals(listOf("Kraken", "Shark Reef Splash", "Sharks"), loaded.initialPoiList.map { it.name })
        // Each type appears once, even though RIDES has two POIs.
        assertEquals(listOf(PointOfInterestType.RIDES, PointOfInterestType.DINING), loaded.initialFilters.map { it.type })
    }
}
