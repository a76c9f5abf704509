// Stand-in for com.mapbox.maps.Style and its small value types (Mapbox maps SDK is not served):
// keeps the style's sources, layers (in drawing order) and images so the app's style logic runs;
// nothing is drawn.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

data class StyleObjectInfo(val id: String, val type: String)

/** Features to set as a GeoJSON source's data. */
class GeoJSONSourceData(val features: List<Feature>)

/** An image given by drawable resource id or bitmap. */
class ImageHolder private constructor(val drawableId: Int?, val bitmap: Bitmap?) {
    companion object {
        @JvmStatic
        fun from(drawableId: Int) = ImageHolder(drawableId, null)

        @JvmStatic
        fun from(bitmap: Bitmap) = ImageHolder(null, bitmap)
    }
}

class Style internal constructor(val styleURI: String) {

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    private val sources = LinkedHashMap<String, Source>()
    private val layers = ArrayList<Layer>()
    private val images = LinkedHashMap<String, Bitmap>()

    init {
        // Every Mapbox style starts with its base background layer.
        layers.add(object : Layer("background", null) {
            override val type = "background"
        })
    }

    fun getStyleSources(): List<StyleObjectInfo> = sources.values.map { StyleObjectInfo(it.sourceId, it.type) }

    fun getStyleLayers(): List<StyleObjectInfo> = layers.map { StyleObjectInfo(it.layerId, it.type) }

    fun styleSourceExists(sourceId: String) = sources.containsKey(sourceId)

    fun styleLayerExists(layerId: String) = layers.any { it.layerId == layerId }

    fun getSource(sourceId: String): Source? = sources[sourceId]

    fun getLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }

    fun addStyleSource(source: Source): Expected<String, None> {
        if (sources.containsKey(source.sourceId)) {
            return Expected.error("Source ${source.sourceId} already exists")
        }
        sources[source.sourceId] = source
        return Expected.value(None.getInstance())
    }

    /** Adds a layer at [index] of the drawing order, or on top when [index] is null. */
    fun addStyleLayer(layer: Layer, index: Int?): Expected<String, None> {
        if (styleLayerExists(layer.layerId)) {
            return Expected.error("Layer ${layer.layerId} already exists")
        }
        val source = layer.sourceId
        if (source != null && !sources.containsKey(source)) {
            return Expected.error("Source $source for layer ${layer.layerId} is not in the style")
        }
        if (index == null || index >= layers.size) layers.add(layer) else layers.add(index.coerceAtLeast(0), layer)
        return Expected.value(None.getInstance())
    }

    fun removeStyleLayer(layerId: String): Expected<String, None> =
        if (layers.removeAll { it.layerId == layerId }) Expected.value(None.getInstance())
        else Expected.error("Layer $layerId is not in the style")

    fun removeStyleSource(sourceId: String): Expected<String, None> {
        if (layers.any { it.sourceId == sourceId }) {
            return Expected.error("Source $sourceId is in use by a layer")
        }
        return if (sources.remove(sourceId) != null) Expected.value(None.getInstance())
        else Expected.error("Source $sourceId is not in the style")
    }

    fun setStyleGeoJSONSourceData(sourceId: String, dataId: String, data: GeoJSONSourceData): Expected<String, None> {
        val source = sources[sourceId] as? com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
            ?: return Expected.error("No GeoJSON source $sourceId")
        // The data is set at once and dataId is ignored; the SDK parses the data in the
        // background.
        source.data = FeatureCollection.fromFeatures(data.features)
        return Expected.value(None.getInstance())
    }

    fun addImage(imageId: String, image: Bitmap, sdf: Boolean): Expected<String, None> {
        // The sdf flag is not kept; the SDK uses it to draw the image as a signed distance field.
        images[imageId] = image
        return Expected.value(None.getInstance())
    }

    fun getStyleImage(imageId: String): Bitmap? = images[imageId]

    fun hasStyleImage(imageId: String) = images.containsKey(imageId)

}
