/*
 * Forwards each filter list it receives, unchanged, to the owning ParkMapFragment's
 * onFilterSelectionChanged.
 */
package com.belmemex.maps

import com.belmemex.mobile.domain.model.park.MapFilterModel

internal class FilterSelectionHandler(
    private val fragment: ParkMapFragment
) : (List<MapFilterModel>) -> Unit {
    override fun invoke(filters: List<MapFilterModel>) {
        fragment.onFilterSelectionChanged(filters)
    }
}
