/*
 * Lists a park by display name, with a brand, id and URI id that may each be null.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class ParkListingResponse(
    @Json(name = "Name") val parkName: String,
    @Json(name = "Brand") val brand: String?,
    @Json(name = "Id") val parkId: String?,
    @Json(name = "UriId") val uriId: String?
)
