// Stand-in for Mapbox's scale bar settings (com.mapbox.maps.plugin.scalebar.generated; the SDK is
// not served).
package com.mapbox.maps.plugin.scalebar.generated

class ScaleBarSettings(val enabled: Boolean) {
    class Builder(var enabled: Boolean = true) {
        fun build() = ScaleBarSettings(enabled)
    }
}
