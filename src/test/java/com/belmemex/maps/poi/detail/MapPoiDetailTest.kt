/*
 * Builds the POI detail view model from its real interactors over repository fakes that answer
 * through lambdas, then checks the last state it emits. Two actions go in through the Observable
 * transformer from viewModel.model(): the first loads POI "p1" and the second refreshes its wait
 * time. Each interactor reads from its fake. The states that come out are collected into a list,
 * and the test checks only the final one.
 */
package com.belmemex.maps.poi.detail

import com.belmemex.maps.MapTestData.fake
import com.belmemex.maps.MapTestData.park
import com.belmemex.maps.MapTestData.pois
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.maps.GetPoiDetails
import com.belmemex.mobile.domain.interactor.maps.poi.GetPoiAvailability
import com.belmemex.mobile.domain.interactor.maps.poi.GetWaitTimeForPoi
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.time.GetCurrentDateInZone
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.repository.AvailabilityRepository
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.domain.repository.UrlRepository
import com.belmemex.mobile.domain.repository.analytics.UserRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** The POI detail screen's wait time, through its view model over in-memory repositories. */
class MapPoiDetailTest {
    @Test
    fun `the wait time refresh gives the server's wait time of the shown POI`() {
        // The park fake switches on the called method's name. Any other method throws through
        // error(name), so an unexpected call fails the test and names that method.
        val parks = fake<ParkRepository> { name, _ ->
            when (name) {
                "getAllParks" -> Flowable.just(listOf(Park("Harbor Park", "harbor", park.id, "harbor")))
                "getSelectedParkId" -> Flowable.just(park.id)
                else -> error(name)
            }
        }
        // This fake ignores the method name and returns the POI from pois whose id equals the
        // second argument. first throws if no POI matches.
        val poiRepository = fake<PointOfInterestRepository> { _, args -> Flowable.just(pois.first { it.id == args[1] }) }
        // getValue throws for an id missing from the map, so the test also fails if any POI other
        // than "p1" or "p2" is asked for. "p1" maps to 35.
        val waitTimes = fake<AvailabilityRepository> { _, args -> Single.just(mapOf("p1" to 35, "p2" to 10).getValue(args[0] as String)) }
        // The URL repository and the base URL preferences both throw when touched, so the view
        // model must not use them on this path.
        val viewModel = PointOfInterestDetailViewModel(
            GetPoiDetails(poiRepository), GetSelectedParkId(parks), GetParkDetails(parks), GetPoiAvailability(poiRepository),
            GetUniqueUserId(fake<UserRepository> { _, _ -> "user-1" }), GetWaitTimeForPoi(waitTimes),
            GetMFOUrl(fake<UrlRepository> { name, _ -> error(name) }), GetCurrentDateInZone(),
            WebUrlBuilder(BaseUrlPrefs { error("no preferences") })
        )

        // blockingGet waits for the composed stream to complete. It then returns every state, in
        // the order they were emitted.
        val states = Observable.just(Action.FetchPoiDetails("p1"), Action.FetchUpdatedWaitTime)
            .compose(viewModel.model()).toList().blockingGet()

        // 35 is the value the wait time fake holds for "p1", the POI loaded by the first action.
        assertEquals(State.UpdatedWaitTimeFetched(35), states.last())
    }
}
