// Stand-in for the Mapbox maps style layer API (com.mapbox.maps.extension.style.layers; the SDK is
// not served): layers are kept by the style in drawing order.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

abstract class Layer(val layerId: String, val sourceId: String?) {
    abstract val type: String
}

fun Style.addLayer(layer: Layer) {
    // An error from addStyleLayer is dropped here; the SDK's addLayer throws on it.
    addStyleLayer(layer, null)
}

fun Style.addLayerAt(layer: Layer, index: Int?) {
    addStyleLayer(layer, index)
}

/** Adds [layer] just below the layer [below]; on top when there is no such layer. */
fun Style.addLayerBelow(layer: Layer, below: String?) {
    val index = getStyleLayers().indexOfFirst { it.id == below }
    addStyleLayer(layer, if (index >= 0) index else null)
}
