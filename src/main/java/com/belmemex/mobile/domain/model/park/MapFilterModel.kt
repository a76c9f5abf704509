/*
 * Map filter key for an attraction type, optionally narrowed by an event name and related
 * point-of-interest ids.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.Equatable
import com.belmemex.mobile.util.IAttractionType

data class MapFilterModel(val type: IAttractionType,
                          val eventTypeName: String = "",
                          val relatedPoiIds: List<String> = listOf()
) : Equatable {

    /**
     * Events use their title, falling back to name; non-events get an empty name and an empty
     * list.
     */
    constructor(attraction: IParkAttraction) : this(
            attraction.type,
            (attraction as? ParkEvent)?.let{ it.title ?: it.name } ?: "",
            (attraction as? ParkEvent)?.relatedPoiIDs ?: listOf())

}
