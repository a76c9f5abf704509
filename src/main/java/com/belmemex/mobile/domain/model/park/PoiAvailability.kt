/*
 * Pairs a POI id with optional wait-time and show-availability data that can change after
 * creation.
 */
package com.belmemex.mobile.domain.model.park

import java.io.Serializable

data class PoiAvailability(
    val id: String,
    var waitTime: AttractionWaitTime? = null,
    var showAvailability: ShowAvailability? = null
) : Serializable
