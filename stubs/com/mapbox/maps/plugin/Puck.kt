// Stand-in for the Mapbox maps location puck types (com.mapbox.maps.plugin; the SDK is not served).
package com.mapbox.maps.plugin

import com.mapbox.maps.ImageHolder

enum class PuckBearing { HEADING, COURSE }

sealed class LocationPuck

data class LocationPuck2D(
    val topImage: ImageHolder? = null,
    val bearingImage: ImageHolder? = null,
    val shadowImage: ImageHolder? = null,
    val scaleExpression: String? = null,
    val opacity: Float = 1f
) : LocationPuck()
