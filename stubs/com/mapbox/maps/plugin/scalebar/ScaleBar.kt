// Stand-in for the Mapbox maps scale bar plugin (com.mapbox.maps.plugin.scalebar; the SDK is not
// served): keeps whether the scale bar is shown; it draws nothing.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

class ScaleBarPlugin internal constructor() {
    var enabled: Boolean = true
        private set

    fun updateSettings(block: ScaleBarSettings.Builder.() -> Unit) {
        enabled = ScaleBarSettings.Builder(enabled).apply(block).build().enabled
    }
}

val MapView.scalebar: ScaleBarPlugin
    get() = scaleBarPlugin
