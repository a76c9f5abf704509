// Stand-in for the Mapbox maps camera animation plugin (com.mapbox.maps.plugin.animation; the SDK
// is not served): an ease ends at once at the target camera, as no frames are drawn.
package com.mapbox.maps.plugin.animation

import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.delegates.MapPluginExtensionsDelegate

class MapAnimationOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null
        fun duration(duration: Long) = apply { this.duration = duration }
        fun build() = MapAnimationOptions(duration)
    }
}

fun MapPluginExtensionsDelegate.easeTo(
    cameraOptions: CameraOptions,
    animationOptions: MapAnimationOptions? = null
): Cancelable {
    // The duration is ignored and the camera jumps to the target; the returned cancel does
    // nothing.
    setCamera(cameraOptions)
    return Cancelable { }
}
