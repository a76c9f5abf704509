// Stand-in for Mapbox's point annotations (com.mapbox.maps.plugin.annotation.generated; the SDK is
// not served): the manager keeps the pins it is given in creation order, with their image, point,
// size, anchor, offset and data, and calls its click listeners for the pin under a tap (the
// topmost: highest sort key, then newest). Nothing is drawn.
package com.mapbox.maps.plugin.annotation.generated

import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import kotlin.math.abs

class PointAnnotation internal constructor(
    val id: Long,
    var point: Point,
    var iconImage: String?,
    var iconSize: Double?,
    var iconAnchor: IconAnchor?,
    var iconOffset: List<Double>?,
    var symbolSortKey: Double?,
    var data: JsonElement?
)

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationOptions {
    private var point: Point? = null
    private var iconImage: String? = null
    private var iconSize: Double? = null
    private var iconAnchor: IconAnchor? = null
    private var iconOffset: List<Double>? = null
    private var symbolSortKey: Double? = null
    private var data: JsonElement? = null

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(iconImage: String) = apply { this.iconImage = iconImage }
    fun withIconSize(iconSize: Double) = apply { this.iconSize = iconSize }
    fun withIconAnchor(iconAnchor: IconAnchor) = apply { this.iconAnchor = iconAnchor }
    fun withIconOffset(iconOffset: List<Double>) = apply { this.iconOffset = iconOffset }
    fun withSymbolSortKey(symbolSortKey: Double) = apply { this.symbolSortKey = symbolSortKey }
    fun withData(data: JsonElement) = apply { this.data = data }

    internal fun build(id: Long) = PointAnnotation(
        id,
        point ?: throw IllegalArgumentException("point is required to create a PointAnnotation"),
        iconImage, iconSize, iconAnchor, iconOffset, symbolSortKey, data
    )
}

class PointAnnotationManager internal constructor(private val mapView: MapView) {
    private var nextId = 0L
    private val pins = ArrayList<PointAnnotation>()
    val clickListeners = ArrayList<OnPointAnnotationClickListener>()

    var iconAllowOverlap: Boolean? = null
    var iconRotationAlignment: IconRotationAlignment? = null

    /** The pins in creation order. */
    val annotations: List<PointAnnotation> get() = pins.toList()

    fun addClickListener(listener: OnPointAnnotationClickListener) = clickListeners.add(listener)

    fun removeClickListener(listener: OnPointAnnotationClickListener) = clickListeners.remove(listener)

    fun create(option: PointAnnotationOptions): PointAnnotation =
        option.build(nextId++).also { pins.add(it) }

    fun create(options: List<PointAnnotationOptions>): List<PointAnnotation> = options.map { create(it) }

    /** Takes in the changed properties of [annotation]; it must be one of this manager's pins. */
    fun update(annotation: PointAnnotation) {
        require(pins.any { it.id == annotation.id }) { "Can't update annotation ${annotation.id}: it is not in the manager" }
        pins.replaceAll { if (it.id == annotation.id) annotation else it }
    }

    fun delete(annotation: PointAnnotation) {
        pins.removeAll { it.id == annotation.id }
    }

    fun delete(annotations: List<PointAnnotation>) {
        val ids = annotations.map { it.id }.toSet()
        pins.removeAll { it.id in ids }
    }

    fun deleteAll() {
        pins.clear()
    }

    internal fun dispatchClick(screen: ScreenCoordinate): Boolean {
        val density = mapView.resources.displayMetrics.density
        val halfWidth = PIN_SIZE_DP / 2 * density
        val hit = pins.withIndex()
            .filter { (_, pin) ->
                val anchor = mapView.mapboxMap.pixelForCoordinate(pin.point)
                // The hit box is a fixed 32 dp square scaled by iconSize, not the image's real
                // size; iconOffset is ignored and every anchor but BOTTOM is treated as centred.
                val height = PIN_SIZE_DP * density * (pin.iconSize ?: 1.0)
                // A bottom-anchored icon stands above its point; others are centred on it.
                val top = if (pin.iconAnchor == IconAnchor.BOTTOM) anchor.y - height else anchor.y - height / 2
                abs(screen.x - anchor.x) <= halfWidth && screen.y >= top && screen.y <= top + height
            }
            .maxWithOrNull(compareBy({ it.value.symbolSortKey ?: 0.0 }, { it.index }))
            ?.value ?: return false
        clickListeners.toList().any { it.onAnnotationClick(hit) }
        // A pin under the tap always stops it here, even when no listener returns true; in the SDK
        // an unconsumed annotation click goes on to the map click listeners.
        return true
    }

    private companion object {
        const val PIN_SIZE_DP = 32.0
    }
}

