/*
 * Start and end time of one show, read from the StartTime and EndTime keys.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json
import java.time.LocalDateTime

/**
 * Both defaults call LocalDateTime.now() separately when the object is built.
 */
data class ShowTimeResponse(
    @Json(name = "StartTime")
    val startTime: LocalDateTime = LocalDateTime.now(),
    @Json(name = "EndTime")
    val endTime: LocalDateTime = LocalDateTime.now()
)
