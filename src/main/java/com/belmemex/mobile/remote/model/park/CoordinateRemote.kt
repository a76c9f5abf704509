/*
 * Holds a latitude and longitude pair; JsonClass makes Moshi use CoordinateRemoteJsonAdapter for
 * it.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoordinateRemote(
    @Json(name = "Latitude")
    val latitude: Float,
    @Json(name = "Longitude")
    val longitude: Float,
)
