/*
 * Holds one restaurant-hours record as it arrives in JSON. Each property maps to a capitalised
 * JSON key through @Json and defaults to null, so any key may be missing or null without failing.
 * RestaurantHoursRemoteJsonAdapter reads and writes this type.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi look up the adapter class named after this type instead of
 * using reflection. Times and dates are kept as raw strings and are not parsed here.
 */
@JsonClass(generateAdapter = true)
data class RestaurantHoursRemote(
    @Json(name = "RestaurantOpen") val restaurantOpen: String? = null,
    @Json(name = "RestaurantClose") val restaurantClose: String? = null,
    @Json(name = "RestaurantDate") val restaurantDate: String? = null,
    @Json(name = "WaitTime") val waitTime: Int? = null,
    @Json(name = "Status") val status: String? = null,
    @Json(name = "LastUpdateTime") val lastUpdateTime: String? = null,
    @Json(name = "AttractionKey") val attractionKey: Int? = null,
    @Json(name = "AttractionId") val attractionId: String? = null,
    @Json(name = "AttractionName") val attractionName: String? = null,
    @Json(name = "AttractionCode") val attractionCode: String? = null,
    @Json(name = "Name") val name: String? = null,
    @Json(name = "ParkId") val parkId: Int? = null,
    @Json(name = "ParkName") val parkName: String? = null,
    @Json(name = "ParkOpen") val parkOpen: String? = null,
    @Json(name = "ParkClose") val parkClose: String? = null,
    @Json(name = "WaitTimeExpireValue") val waitTimeExpireValue: Int? = null,
    @Json(name = "TimeZone") val timeZone: String? = null
)
