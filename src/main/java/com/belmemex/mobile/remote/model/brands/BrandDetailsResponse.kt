package com.belmemex.mobile.remote.model.brands

import com.squareup.moshi.Json

// A single brand together with the parks belonging to it.
data class BrandDetailsResponse(
    @Json(name = "Name")
    val brandName: String? = null,
    @Json(name = "Id")
    val brandId: String? = null,
    @Json(name = "Parks")
    val parks: List<ParkRemoteItem>? = emptyList()
)
