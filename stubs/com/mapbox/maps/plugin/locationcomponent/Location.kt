// Stand-in for the Mapbox maps location component plugin
// (com.mapbox.maps.plugin.locationcomponent; the SDK is not served): keeps whether the puck is
// shown, its provider and its look; it draws nothing.
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.PuckBearing

interface LocationProvider

/**
 * This provider only records the bearing source and never reads the device's location, unlike the
 * SDK's.
 */
class DefaultLocationProvider(val context: Context) : LocationProvider {
    var puckBearing: PuckBearing? = null
        private set

    fun updatePuckBearing(source: PuckBearing?) {
        puckBearing = source
    }
}

class LocationComponentSettings(val enabled: Boolean, val locationPuck: LocationPuck?) {
    class Builder(var enabled: Boolean, var locationPuck: LocationPuck?) {
        fun build() = LocationComponentSettings(enabled, locationPuck)
    }
}

class LocationComponentPlugin internal constructor() {
    var enabled: Boolean = false
    var locationPuck: LocationPuck? = null
        private set
    var locationProvider: LocationProvider? = null
        private set

    fun setLocationProvider(provider: LocationProvider) {
        locationProvider = provider
    }

    fun updateSettings(block: LocationComponentSettings.Builder.() -> Unit) {
        val settings = LocationComponentSettings.Builder(enabled, locationPuck).apply(block).build()
        enabled = settings.enabled
        locationPuck = settings.locationPuck
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationPlugin
