/*
 * Moshi model that pairs an Id string with a nullable list of show times.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class ShowAvailabilityResponse(
    @Json(name = "Id")
    val id: String = "",
    @Json(name = "ShowTimes")
    val showTimes: List<ShowTimeResponse>?
)
