/*
 * Groups POI ids under an optional category and description. The poiIDs list and the mutable pois
 * list both default to empty.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.Equatable
import java.io.Serializable

data class RelatedPOIs(
    val category: String?,
    val description: String?,
    val poiIDs: List<String> = listOf(),
    var pois: List<PointOfInterest> = listOf(),
    val showViewAllCard: Boolean
): Equatable, Serializable
