/*
 * Moshi model of a catalog entry with a required GFPId and an optional name.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class PoiCatalogRemote(
    @Json(name = "GFPId") val GFPId: String,
    @Json(name = "Name") val name: String? = null,
)
