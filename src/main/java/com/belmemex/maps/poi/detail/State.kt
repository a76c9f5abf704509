/*
 * The closed set of results for a point of interest's detail view: wait-time results, retrieved
 * details with availability and time zone, availability to render, retrieval errors, and an
 * obtained user id.
 */
package com.belmemex.maps.poi.detail

import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.util.PointOfInterestType
import java.util.TimeZone

sealed class State {
    data class UpdatedWaitTimeFetched(val updatedWaitTime: Int) : State()
    /**
     * Carries the previously known wait time, so a failed fetch still has a value to show.
     */
    data class ErrorFetchingWaitTime(val lastKnownWaitTime: Int) : State()
    data class PointOfInterestDetailsRetrieved(val poiDetails: PointOfInterest, val availability: PoiAvailability?, val timeZone: TimeZone?) :
        State()
    data class RenderAvailability(
        val availability: PoiAvailability?,
        val timeZone: TimeZone?,
        val poiType: PointOfInterestType?
    ) : State()
    /**
     * Data objects with no payload, since these errors carry no details.
     */
    data object PointOfInterestRetrievalError : State()
    data object AvailabilityRetrievalError : State()

    data class FeatureUserObtained(val id: String) : State()
}
