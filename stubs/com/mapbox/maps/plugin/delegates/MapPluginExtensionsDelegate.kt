// Stand-in for Mapbox's com.mapbox.maps.plugin.delegates.MapPluginExtensionsDelegate (the SDK is
// not served): what the camera animation extensions act on.
package com.mapbox.maps.plugin.delegates

import com.mapbox.maps.CameraOptions

interface MapPluginExtensionsDelegate {
    fun setCamera(cameraOptions: CameraOptions)
}
