/*
 * Passes each point of interest it receives to ParkMapFragment.processPoiClick.
 */
package com.belmemex.maps

import com.belmemex.mobile.domain.model.park.PointOfInterest

internal class PoiClickHandler(
    private val fragment: ParkMapFragment
) : (PointOfInterest) -> Unit {
    override fun invoke(poi: PointOfInterest) {
        fragment.processPoiClick(poi)
    }
}
