/*
 * Moshi model pairing a park's show times with its wait times, which default to empty; parkId is
 * mutable.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class ParkAvailabilityResponse(
    @Json(name = "ShowTimes")
    val showTimes: List<ShowAvailabilityResponse>,

    @Json(name = "WaitTimes")
    val waitTimes: List<AttractionWaitTimeResponse> = emptyList(),

    var parkId: String = "",
)
