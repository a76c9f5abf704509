/*
 * Carries one item's availability entry from a JSON response, with the availability window held as
 * Instant values.
 */
package com.belmemex.mobile.remote.model.v2

import com.squareup.moshi.Json

import java.time.Instant

data class AvailabilityIndexRemote(
    @Json(name = "ItemId") val itemId: String? = null,
    @Json(name = "Name") val name: String? = null,
    @Json(name = "ImageUrl") val imageUrl: String? = null,
    @Json(name = "ClosedImageUrl") val closedImageUrl: String? = null,
    @Json(name = "AvailabilityFor") val availabilityFor: String? = null,
    @Json(name = "AvailableFrom") val availableFrom: Instant? = null,
    @Json(name = "AvailableTo") val availableTo: Instant? = null,
    @Json(name = "WaitTime") val waitTime: Int? = null,
    @Json(name = "Status") val status: String? = null,
    @Json(name = "WaitTimeExpireValue") val waitTimeExpireValue: Int? = 0
)
