// Stand-in for the Mapbox maps gestures plugin (com.mapbox.maps.plugin.gestures; the SDK is not
// served): keeps its settings and the map click listeners, which the MapView calls on a tap.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

class GesturesPlugin internal constructor() {
    var rotateEnabled: Boolean = true
    private val mapClickListeners = ArrayList<OnMapClickListener>()

    fun addOnMapClickListener(listener: OnMapClickListener) {
        mapClickListeners.add(listener)
    }

    fun removeOnMapClickListener(listener: OnMapClickListener) {
        mapClickListeners.remove(listener)
    }

    /** Calls the listeners, newest first, until one consumes the click. */
    internal fun dispatchMapClick(point: Point): Boolean =
        mapClickListeners.asReversed().toList().any { it.onMapClick(point) }
}

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin
