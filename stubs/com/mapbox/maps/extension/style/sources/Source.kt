// Stand-in for the Mapbox maps style source API (com.mapbox.maps.extension.style.sources; the SDK
// is not served): sources are kept by the style with their properties.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String) {
    abstract val type: String
}

/** A tile set as given in a TileJSON document: its version and tile URL templates. */
class TileSet private constructor(val tilejson: String, val tiles: List<String>) {
    class Builder(private val tilejson: String, private val tiles: List<String>) {
        fun build() = TileSet(tilejson, tiles)
    }
}

fun Style.addSource(source: Source) {
    // An error from addStyleSource is dropped here; the SDK's addSource throws on it.
    addStyleSource(source)
}

inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = getSource(sourceId) as? T
