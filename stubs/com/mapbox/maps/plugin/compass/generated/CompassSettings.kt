// Stand-in for Mapbox's compass settings (com.mapbox.maps.plugin.compass.generated; the SDK is not
// served).
package com.mapbox.maps.plugin.compass.generated

class CompassSettings(val enabled: Boolean) {
    class Builder(var enabled: Boolean = true) {
        fun build() = CompassSettings(enabled)
    }
}
