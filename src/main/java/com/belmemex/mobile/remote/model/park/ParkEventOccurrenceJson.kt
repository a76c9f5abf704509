/*
 * Moshi model of one event occurrence as raw date and time strings; both end parts may be null.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class ParkEventOccurrenceJson(
    @Json(name = "Start_Date")
    val startDate: String,
    @Json(name = "Start_Time")
    val startTime: String,
    @Json(name = "End_Date")
    val endDate: String?,
    @Json(name = "End_Time")
    val endTime: String?,
)
