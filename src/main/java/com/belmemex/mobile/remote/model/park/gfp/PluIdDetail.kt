/*
 * Names the PLU entry and holds its price and was-price as nullable strings, not numbers.
 */
package com.belmemex.mobile.remote.model.park.gfp

import com.squareup.moshi.Json

data class PluIdDetail(
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Price")
    val price: String?,
    @Json(name = "Pluid")
    val pluID: String?,
    @Json(name = "WasPrice")
    val wasPrice: String?
)
