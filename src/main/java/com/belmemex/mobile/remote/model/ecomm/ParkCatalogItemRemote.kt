/*
 * Holds one park catalog entry as Moshi reads it from JSON.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.squareup.moshi.Json

data class ParkCatalogItemRemote(
    @Json(name = "CatalogId")
    val id: String,
    @Json(name = "Name")
    val name: String,
    @Json(name = "CatalogDescription")
    val description: String,
    @Json(name = "CatalogThumbnail")
    val thumbnail: String?,
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    var parkId: String? = null
}
