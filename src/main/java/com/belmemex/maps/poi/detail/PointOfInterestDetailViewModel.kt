/*
 * Drives the point-of-interest detail screen: model() turns a stream of Action values into State
 * values, sending each action to its own use-case chain, and the chains that can fail emit error
 * states instead of ending the stream. The details and availability fetches share state through
 * selectedPoi, selectedParkId and availabilityAndTimeZone, so whichever finishes second can use
 * the other's data. Details carry the last cached availability, and availability carries the
 * cached POI type. The synchronous URL getters read the same fields, so they return empty or null
 * until a details fetch has succeeded.
 */
package com.belmemex.maps.poi.detail

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.maps.GetPoiDetails
import com.belmemex.mobile.domain.interactor.maps.poi.GetPoiAvailability
import com.belmemex.mobile.domain.interactor.maps.poi.GetWaitTimeForPoi
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.time.GetCurrentDateInZone
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.model.park.PointOfInterest
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import java.util.TimeZone
import javax.inject.Inject

@HiltViewModel
class PointOfInterestDetailViewModel @Inject constructor(
    private val getPoiDetails: GetPoiDetails,
    private val getSelectedParkId: GetSelectedParkId,
    private val getParkDetails: GetParkDetails,
    private val getPoiAvailability: GetPoiAvailability,
    private val getUniqueUserId: GetUniqueUserId,
    private val getWaitTimeForPoi: GetWaitTimeForPoi,
    private val getMFOUrl: GetMFOUrl,
    private val getCurrentDateInZone: GetCurrentDateInZone,
    private val webUrlBuilder: WebUrlBuilder,
) : ViewModel() {

    var selectedParkId: String? = null

    var selectedPoi: PointOfInterest? = null

    private var availabilityAndTimeZone: Pair<PoiAvailability, TimeZone>? = null

    /**
     * flatMap subscribes to each action's chain as soon as the action arrives and merges their
     * results, so states from different actions can arrive in any order.
     */
    fun model(): ObservableTransformer<Action, State> =
        ObservableTransformer { actions ->
            actions.flatMap { action ->
                when (action) {
                    is Action.FetchPoiDetails -> fetchPointOfInterestDetails(action)
                    is Action.GetAvailability -> fetchAvailability(action)
                    is Action.FetchUpdatedWaitTime -> fetchUpdatedWaitTime()
                    Action.GetFeatureUser -> getFeatureFlagUser()
                }
            }
        }

    /**
     * The park id is stored before the POI is loaded so that getCommerceUrl can use it later. Any
     * failure in the chain becomes PointOfInterestRetrievalError.
     */
    private fun fetchPointOfInterestDetails(action: Action.FetchPoiDetails): Observable<State> =
        getSelectedParkId()
            .flatMap { parkId ->
                selectedParkId = parkId
                getPoiDetails(
                    GetPoiDetails.Params(parkId, action.id)
                )
            }
            .map<State> { poi ->
                selectedPoi = poi
                // Availability and time zone are included only if a GetAvailability fetch has
                // already finished; otherwise both are null.
                State.PointOfInterestDetailsRetrieved(
                    poi,
                    availabilityAndTimeZone?.first,
                    availabilityAndTimeZone?.second
                )
            }
            .onErrorReturn { State.PointOfInterestRetrievalError }
            .toObservable()

    /**
     * The park's time zone is resolved first because the availability query uses today's date in
     * that zone. Missing park data throws, and onErrorReturn turns that into
     * AvailabilityRetrievalError.
     */
    private fun fetchAvailability(action: Action.GetAvailability): Observable<State> =
        getSelectedParkId()
            .flatMap { parkId ->
                getParkDetails(GetParkDetails.Params(parkId))
                    .map { it.data?.timeZone ?: throw Exception("Unable to pull park details") }
                    .flatMap { parkZone ->
                        val date = getCurrentDateInZone(parkZone)
                        getPoiAvailability(GetPoiAvailability.Params(parkId, action.id, date))
                            .map<State> { availability ->
                                availabilityAndTimeZone = availability to parkZone
                                // The type is null if the details fetch has not finished yet.
                                State.RenderAvailability(availability, parkZone, selectedPoi?.type)
                            }
                    }
            }
            .onErrorReturn { State.AvailabilityRetrievalError }
            .toObservable()

    /**
     * With no POI selected, the wait time is requested with an empty id. On failure it falls back
     * to the wait time already held on the POI, or to 0 minutes.
     */
    private fun fetchUpdatedWaitTime(): Observable<State> =
        getWaitTimeForPoi(selectedPoi?.id.orEmpty())
            .map<State> { State.UpdatedWaitTimeFetched(it) }
            .onErrorReturnItem(State.ErrorFetchingWaitTime(selectedPoi?.availability?.waitTime?.waitTimeMinutes ?: 0))
            .toObservable()

    /**
     * Needs both the park id and the POI; if either is missing, the result is an empty string.
     */
    fun getCommerceUrl(): String =
        selectedParkId?.let {
            selectedPoi?.let { poi -> webUrlBuilder.buildPoiUrl(it, poi) }
        }.orEmpty()

    fun getMenuUrl(): String? = selectedPoi?.staticMenuUrl

    fun getAdditionalDetailsPdfUrl(): String? = selectedPoi?.additionalDetailsPdfUrl

    /**
     * Null when no POI is selected or when online ordering is disabled for it.
     */
    fun getFoodOrderingUrl(): String? =
        selectedPoi
            ?.takeIf { it.onlineOrderingEnabled }
            ?.let { getMFOUrl(it) }

    /**
     * Emits a single state, and a null user id becomes an empty string.
     */
    private fun getFeatureFlagUser(): Observable<State> =
        Observable.just(State.FeatureUserObtained(getUniqueUserId().orEmpty()))
}
