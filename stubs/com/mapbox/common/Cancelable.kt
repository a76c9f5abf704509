// Stand-in for Mapbox's com.mapbox.common.Cancelable (Mapbox maps SDK is not served).
package com.mapbox.common

fun interface Cancelable {
    fun cancel()
}
