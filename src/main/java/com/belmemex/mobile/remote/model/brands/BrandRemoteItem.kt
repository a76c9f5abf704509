package com.belmemex.mobile.remote.model.brands

import com.squareup.moshi.Json

// A single brand entry; both fields are nullable.
data class BrandRemoteItem(
    @Json(name = "Name")
    val brandName: String? = null,
    @Json(name = "Id")
    val brandId: String? = null
)
