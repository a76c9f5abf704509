package com.belmemex.mobile.remote.model.brands

import com.squareup.moshi.Json

// A single park entry; every field is nullable.
data class ParkRemoteItem(
    @Json(name = "Id")
    val parkId: String? = null,
    @Json(name = "Name")
    val parkName: String? = null,
    @Json(name = "CitySlug")
    val citySlug: String? = null,
    @Json(name = "BrandId")
    val brandId: String? = null
)
