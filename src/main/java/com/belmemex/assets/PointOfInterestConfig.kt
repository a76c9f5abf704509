/*
 * Fixed lists of point-of-interest types that set which filters the map offers and which sections
 * the guide shows, each in list order. Map filters come with an optional default. Guide sections
 * may also mix in a park event type.
 */
package com.belmemex.assets

import com.belmemex.mobile.util.IAttractionType
import com.belmemex.mobile.util.ParkEventType
import com.belmemex.mobile.util.PointOfInterestType

object PointOfInterestConfig {

    /**
     * MFO is absent here although it appears among the guide sections.
     */
    val MAP_FILTERS: List<PointOfInterestType> = listOf(
        PointOfInterestType.SHOWS,
        PointOfInterestType.RIDES,
        PointOfInterestType.WATER_RIDES,
        PointOfInterestType.DINING,
        PointOfInterestType.CABANAS,
        PointOfInterestType.SHOPS,
        PointOfInterestType.RESTROOMS,
        PointOfInterestType.SERVICES,
    )

    // The filter applied by default on the map; null means no default filter
    val DEFAULT_MAP_FILTER: PointOfInterestType? = null

    /**
     * Typed as IAttractionType so ParkEventType.DEFAULT can sit among PointOfInterestType entries.
     */
    val GUIDE_SECTIONS: List<IAttractionType> = listOf(
        PointOfInterestType.SHOWS,
        PointOfInterestType.RIDES,
        PointOfInterestType.WATER_RIDES,
        PointOfInterestType.MFO,
        PointOfInterestType.DINING,
        PointOfInterestType.CABANAS,
        ParkEventType.DEFAULT,
        PointOfInterestType.SHOPS,
    )
}
