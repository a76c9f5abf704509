// Stand-in for the Mapbox maps annotation plugin (com.mapbox.maps.plugin.annotation; the SDK is not
// served): creates the point annotation managers of a MapView and finds the pin under a tap.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin internal constructor(private val mapView: MapView) {
    private val managers = ArrayList<PointAnnotationManager>()

    /** The managers created on this map, oldest first. */
    val annotationManagers: List<PointAnnotationManager> get() = managers

    fun createPointAnnotationManager(): PointAnnotationManager =
        PointAnnotationManager(mapView).also { managers.add(it) }

    fun removeAnnotationManager(manager: PointAnnotationManager) {
        managers.remove(manager)
    }

    /** Gives a tap at [screen] to the manager whose pin is under it; false when there is none. */
    internal fun dispatchClick(screen: ScreenCoordinate): Boolean =
        managers.asReversed().any { it.dispatchClick(screen) }
}

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
