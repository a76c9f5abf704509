package com.belmemex.maps

import android.location.Location
import com.google.android.gms.tasks.Task
import com.mapbox.geojson.Point

internal class LocationResultHandler(
    private val task: Task<Location>,
    private val fragment: ParkMapFragment
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (!fragment.isAdded) return
        // Falls back to a fresh location request when there is no location or no route result
        if (location != null) {
            // Point.fromLngLat takes longitude first, the reverse of the usual latitude, longitude
            // order.
            val point = Point.fromLngLat(location.longitude, location.latitude)
            fragment.requestLocationRoute(point)
        } else {
            // Yields null so the elvis below also covers the missing-location case.
            null
        } ?: fragment.requestCurrentLocationAndRoute()
    }
}
