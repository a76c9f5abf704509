/*
 * Pairs a required GFPId string with an optional name from JSON.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class EventCatalogResponse(
    @Json(name = "GFPId")
    val gfpId: String,
    @Json(name = "Name")
    val name: String?
)
