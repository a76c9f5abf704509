// Stand-in for com.mapbox.maps.MapboxMap (Mapbox maps SDK is not served): keeps the style and the
// camera (clamped to the bounds set) and fits cameras to coordinates with Web Mercator maths, so
// the app's camera logic runs; nothing is drawn.
package com.mapbox.maps

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.delegates.MapPluginExtensionsDelegate
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

class MapboxMap internal constructor(private val mapView: MapView) : MapPluginExtensionsDelegate {

    private var style: Style? = null
    private var bounds = CameraBoundsOptions(null, null)

    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    fun getStyle(): Style? = style

    /** Starts a new style from [styleUri]; the old style's sources, layers and images are dropped. */
    fun loadStyle(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        // The URI is only stored and no style document is fetched, so the new style holds just the
        // background layer.
        val loaded = Style(styleUri)
        style = loaded
        // The callback runs at once, inside loadStyle; the SDK calls it later, once the style has
        // loaded.
        onStyleLoaded?.onStyleLoaded(loaded)
    }

    fun setBounds(options: CameraBoundsOptions) {
        // Only zoom limits are kept; the SDK's bounds options also limit the area and the pitch.
        bounds = CameraBoundsOptions(options.minZoom ?: bounds.minZoom, options.maxZoom ?: bounds.maxZoom)
        setCamera(CameraOptions.Builder().build())
    }

    /** Applies the values [cameraOptions] sets; the others keep their current values. */
    override fun setCamera(cameraOptions: CameraOptions) {
        val current = cameraState
        var zoom = cameraOptions.zoom ?: current.zoom
        bounds.minZoom?.let { zoom = max(zoom, it) }
        bounds.maxZoom?.let { zoom = min(zoom, it) }
        cameraState = CameraState(
            cameraOptions.center ?: current.center,
            cameraOptions.padding ?: current.padding,
            zoom,
            cameraOptions.bearing ?: current.bearing,
            cameraOptions.pitch ?: current.pitch
        )
    }

    /**
     * The camera that shows all [coordinates] inside the view less [coordinatesPadding], never
     * zoomed past [maxZoom]; bearing and pitch come from [camera].
     */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        camera: CameraOptions,
        coordinatesPadding: EdgeInsets?,
        maxZoom: Double?,
        offset: ScreenCoordinate?,
        result: (CameraOptions) -> Unit
    ) {
        if (coordinates.isEmpty()) {
            result(CameraOptions.Builder().build())
            return
        }
        val xs = coordinates.map { mercatorX(it.longitude()) }
        val ys = coordinates.map { mercatorY(it.latitude()) }
        val padding = coordinatesPadding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val width = max(1.0, mapView.width - padding.left - padding.right)
        val height = max(1.0, mapView.height - padding.top - padding.bottom)
        val spanX = max(xs.max() - xs.min(), 1e-12)
        val spanY = max(ys.max() - ys.min(), 1e-12)
        // The fit is plain Mercator on a flat, unrotated view: offset is ignored and bearing and
        // pitch play no part, unlike the SDK, which fits the rotated and tilted view.
        var zoom = min(log2(width / (spanX * TILE_SIZE)), log2(height / (spanY * TILE_SIZE)))
        maxZoom?.let { zoom = min(zoom, it) }
        val center = Point.fromLngLat(longitudeOf((xs.max() + xs.min()) / 2), latitudeOf((ys.max() + ys.min()) / 2))
        result(CameraOptions(center, camera.padding, zoom, camera.bearing, camera.pitch))
    }

    /** Screen position of [point] for the current camera (bearing ignored). */
    fun pixelForCoordinate(point: Point): ScreenCoordinate {
        // Pitch is ignored as well as bearing, unlike the SDK.
        val scale = TILE_SIZE * Math.pow(2.0, cameraState.zoom)
        val x = (mercatorX(point.longitude()) - mercatorX(cameraState.center.longitude())) * scale + mapView.width / 2.0
        val y = (mercatorY(point.latitude()) - mercatorY(cameraState.center.latitude())) * scale + mapView.height / 2.0
        return ScreenCoordinate(x, y)
    }

    /** Geographic point under the screen position [pixel] for the current camera. */
    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val scale = TILE_SIZE * Math.pow(2.0, cameraState.zoom)
        val x = mercatorX(cameraState.center.longitude()) + (pixel.x - mapView.width / 2.0) / scale
        val y = mercatorY(cameraState.center.latitude()) + (pixel.y - mapView.height / 2.0) / scale
        return Point.fromLngLat(longitudeOf(x), latitudeOf(y))
    }

    private companion object {
        const val TILE_SIZE = 512.0
        fun mercatorX(longitude: Double) = (longitude + 180.0) / 360.0
        fun mercatorY(latitude: Double) =
            (1.0 - ln(tan(PI / 4 + Math.toRadians(latitude) / 2)) / PI) / 2.0
        fun longitudeOf(x: Double) = x * 360.0 - 180.0
        fun latitudeOf(y: Double) = Math.toDegrees(2 * atan(exp(PI * (1.0 - 2.0 * y))) - PI / 2)
    }
}
