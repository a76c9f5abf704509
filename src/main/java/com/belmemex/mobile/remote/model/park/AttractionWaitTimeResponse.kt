/*
 * Carries one attraction's wait time from JSON; only id and minutes are required. Reading
 * lastUpdateTime needs a LocalDateTime adapter registered with Moshi.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

import java.time.LocalDateTime

data class AttractionWaitTimeResponse(
    @Json(name = "Id")
    val id: String,
    @Json(name = "Minutes")
    val waitTimeMinutes: Int,
    @Json(name = "Status")
    val status: String?,
    @Json(name = "StatusDisplay")
    val statusDisplay: String?,
    @Json(name = "Title")
    val title: String?,
    @Json(name = "LastUpDateTime")
    val lastUpdateTime: LocalDateTime?,
)
