/*
 * Switches the Mapbox scale bar off when run against its settings builder.
 */
package com.belmemex.maps

import com.mapbox.maps.plugin.scalebar.generated.ScaleBarSettings

internal object ScaleBarDisabler : (ScaleBarSettings.Builder) -> Unit {
    override fun invoke(builder: ScaleBarSettings.Builder) {
        builder.enabled = false
    }
}
