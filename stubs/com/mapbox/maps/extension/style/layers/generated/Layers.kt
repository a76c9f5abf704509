// Stand-in for Mapbox's generated raster and line layers
// (com.mapbox.maps.extension.style.layers.generated; the SDK is not served): they keep the
// properties the app sets.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

class RasterLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override val type = "raster"
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override val type = "line"

    /**
     * These are only stored on the object; in the SDK, setting one on a layer in the style updates
     * the style.
     */
    var lineColor: Expression? = null
        private set
    var lineCap: LineCap? = null
        private set
    var lineJoin: LineJoin? = null
        private set
    var lineWidth: Double? = null
        private set
    var lineOpacity: Double? = null
        private set
    var lineBlur: Double? = null
        private set

    fun lineColor(value: Expression) = apply { lineColor = value }
    fun lineCap(value: LineCap) = apply { lineCap = value }
    fun lineJoin(value: LineJoin) = apply { lineJoin = value }
    fun lineWidth(value: Double) = apply { lineWidth = value }
    fun lineOpacity(value: Double) = apply { lineOpacity = value }
    fun lineBlur(value: Double) = apply { lineBlur = value }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)
