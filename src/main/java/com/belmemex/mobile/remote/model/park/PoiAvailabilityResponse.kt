/*
 * Moshi model pairing one point's show times and wait times with mutable poi and park ids that
 * default to empty.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class PoiAvailabilityResponse(
    @Json(name = "showTimes") val showTimes: ShowAvailabilityResponse?,
    @Json(name = "WaitTimes") val waitTimes: AttractionWaitTimeResponse? = null,
    var poiId: String = "",
    var parkId: String = "",
)
