// Stand-in for Mapbox's generated GeoJSON and raster sources and their builders
// (com.mapbox.maps.extension.style.sources.generated; the SDK is not served).
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.GeoJson
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.TileSet

class GeoJsonSource(id: String) : Source(id) {
    override val type = "geojson"

    var lineMetrics: Boolean = false
        private set

    /** The data of the source: a geometry, a feature or a feature collection. */
    var data: GeoJson? = null
        internal set

    val geometry: Geometry? get() = data as? Geometry

    fun geometry(value: Geometry): GeoJsonSource = apply { data = value }

    class Builder(private val id: String) {
        private var lineMetrics = false
        fun lineMetrics(value: Boolean) = apply { lineMetrics = value }
        fun build() = GeoJsonSource(id).also { it.lineMetrics = lineMetrics }
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()

class RasterSource(id: String, val tileSet: TileSet?, val tileSize: Long?) : Source(id) {
    override val type = "raster"

    class Builder(private val id: String) {
        private var tileSet: TileSet? = null
        private var tileSize: Long? = null
        fun tileSet(value: TileSet) = apply { tileSet = value }
        fun tileSize(value: Long) = apply { tileSize = value }
        fun build() = RasterSource(id, tileSet, tileSize)
    }
}

fun rasterSource(id: String, block: RasterSource.Builder.() -> Unit): RasterSource =
    RasterSource.Builder(id).apply(block).build()
