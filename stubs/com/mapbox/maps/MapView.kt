// Stand-in for com.mapbox.maps.MapView (Mapbox maps SDK is not served): a plain View that owns the
// MapboxMap and the plugins the app uses; a tap goes to the pin under it, else to the map click
// listeners, with the point under the finger. It draws nothing.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin

open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @get:JvmName("mapboxMap")
    val mapboxMap: MapboxMap = MapboxMap(this)

    fun getMapboxMap(): MapboxMap = mapboxMap

    internal val gesturesPlugin = GesturesPlugin()
    internal val locationPlugin = LocationComponentPlugin()
    internal val compassPlugin = CompassPlugin()
    internal val scaleBarPlugin = ScaleBarPlugin()
    internal val annotationPlugin = AnnotationPlugin(this)

    init {
        isClickable = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every finger lift counts as a tap, even at the end of a drag, and the camera never pans
        // or zooms from touch; the SDK's gestures move the map and fire a click only for a tap.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val screen = ScreenCoordinate(event.x.toDouble(), event.y.toDouble())
            if (!annotationPlugin.dispatchClick(screen)) {
                val point = mapboxMap.coordinateForPixel(screen)
                gesturesPlugin.dispatchMapClick(point)
            }
        }
        return true
    }
}
