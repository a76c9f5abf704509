/*
 * A Moshi-mapped collection with an optional name, description and list of point-of-interest IDs,
 * read from the keys Name, Description and POI_IDs.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class RelatedPOICollectionsResponse(
    @Json(name = "Name") val name: String? = null,
    @Json(name = "Description") val description: String? = null,
    @Json(name = "POI_IDs") val poiIDsJson: List<String>? = null,
)
