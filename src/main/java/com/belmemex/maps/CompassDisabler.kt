/*
 * Turns the Mapbox compass off when applied to its settings builder.
 */
package com.belmemex.maps

import com.mapbox.maps.plugin.compass.generated.CompassSettings

internal object CompassDisabler : (CompassSettings.Builder) -> Unit {
    override fun invoke(builder: CompassSettings.Builder) {
        builder.enabled = false
    }
}
