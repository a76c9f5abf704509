// Stand-in for the Mapbox maps compass plugin (com.mapbox.maps.plugin.compass; the SDK is not
// served): keeps whether the compass is shown; it draws nothing.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.compass.generated.CompassSettings

class CompassPlugin internal constructor() {
    var enabled: Boolean = true
        private set

    fun updateSettings(block: CompassSettings.Builder.() -> Unit) {
        enabled = CompassSettings.Builder(enabled).apply(block).build().enabled
    }
}

val MapView.compass: CompassPlugin
    get() = compassPlugin
