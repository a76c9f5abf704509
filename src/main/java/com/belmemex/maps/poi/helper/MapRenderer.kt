/*
 * Sets up and updates a Mapbox MapView: zoom limits and the first camera position, route lines
 * with a blurred shadow beneath them, one raster park tileset swapped by id, the device location
 * puck, and point-annotation pins for points of interest. The object keeps no state of its own, so
 * each function works only on the map view, style or annotation manager it is given. Most
 * functions return null when that argument or its loaded style is missing. renderRoute only sets
 * geometry on a GeoJSON source that already exists, such as one made by defineLineLayer.
 * displayPin uses its key as the icon image name, which addPinToStyle registers in the style.
 */
package com.belmemex.maps.poi.helper

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.GeoJSONSourceData
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAt
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.TileSet
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.generated.rasterSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.PuckBearing
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.DefaultLocationProvider
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.toCameraOptions
import com.belmemex.maps.R
import com.belmemex.maps.easeCameraTo
import com.belmemex.maps.moveCameraTo
import com.belmemex.mobile.core.util.extensions.addShadow
import com.belmemex.mobile.core.util.extensions.toBitmap
import com.belmemex.mobile.core.util.toPx
import com.belmemex.mobile.domain.model.park.PointOfInterest

object MapRenderer {

    /**
     * Fixed id of an empty GeoJSON source that defineLineLayer adds on every call, whatever
     * layerId it is given.
     */
    private const val CLICK_SOURCE = "CLICK_SOURCE"
    /**
     * Appended to a line layer id to name its shadow layer, so "route" gets a shadow layer
     * "route-shadow".
     */
    private const val LINE_LAYER_SUFFIX = "-shadow"
    /**
     * Zoom range that renderInitialStateInBounds sets as camera bounds; MAXIMUM_ZOOM also caps how
     * far renderRoute zooms in to fit a route.
     */
    private const val MINIMUM_ZOOM = 14.0
    private const val MAXIMUM_ZOOM = 20.0

    /**
     * Layer id searched for in the style so park raster tiles can be inserted just above it.
     */
    private const val MAPBOX_BACKGROUND_LAYER_ID = "background"

    /**
     * Park source and layer ids are this prefix plus "-" plus the tileset id; lookups match them
     * by substring, ignoring case.
     */
    private const val RASTER_TILE_PARK_SOURCE_ID_PREFIX = "com.galdetec.parkRasterTileSource"
    private const val RASTER_TILE_PARK_LAYER_ID_PREFIX = "com.galdetec.parkRasterTileLayer"

    /**
     * Returns null without doing anything when the manager is null; otherwise wires the click
     * handler, sets icon options and deletes every existing annotation.
     */
    fun setUpAnnotationManager(
        annotationManager: PointAnnotationManager?,
        pinClickHandler: (PointAnnotation) -> Boolean
    ) = annotationManager?.run {
        addClickListener { pinClickHandler.invoke(it) }
        // Lets pins draw even where their icons overlap, instead of some being hidden.
        iconAllowOverlap = true
        iconRotationAlignment = IconRotationAlignment.VIEWPORT
        deleteAll()
    }

    fun renderInitialStateInBounds(
        mapView: MapView?,
        initialZoom: Double,
        center: Point,
        bearing: Double,
        animate: Boolean = true
    ) {
        val initialOptions = CameraOptions.Builder()
            .center(center)
            .bearing(bearing)
            .zoom(initialZoom)
            .build()

        val mapBoundsOptions = CameraBoundsOptions.Builder()
            .minZoom(MINIMUM_ZOOM)
            .maxZoom(MAXIMUM_ZOOM)
            .build()

        mapView?.apply {
            // Rotation by gesture is turned off, so the bearing changes only through code such as
            // the camera options below.
            gestures.rotateEnabled = false

            mapboxMap.apply {
                // Bounds are applied before the camera moves, so the move is already limited to
                // the 14 to 20 zoom range.
                setBounds(mapBoundsOptions)

                if (animate) {
                    easeCameraTo(initialOptions)
                } else {
                    moveCameraTo(initialOptions)
                }
            }
        }
    }

    /**
     * Adds a line source with line metrics enabled and two layers reading from it, the coloured
     * line and a wider shadow under it; returns null when no style is loaded.
     */
    fun defineLineLayer(
        mapView: MapView?,
        layerId: String,
        lineSourceId: String,
        color: String,
        width: Float
    ) = mapView
        ?.getMapboxMap()
        ?.getStyle()
        ?.run {
            addSource(
                geoJsonSource(CLICK_SOURCE) { }
            )

            addSource(
                geoJsonSource(lineSourceId) {
                    lineMetrics(true)
                }
            )

            addLayer(
                lineLayer(layerId, lineSourceId) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse; "#FF0000" parses to opaque red.
                    lineColor(Expression.color(Color.parseColor(color)))
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(width.toDouble())
                }
            )

            // The shadow goes directly below the main layer and is twice as wide, so a width of 4
            // gives an 8-wide black line at half opacity showing 2 units past each edge, blurred
            // by 2dp in pixels.
            addLayerBelow(
                lineLayer("$layerId$LINE_LAYER_SUFFIX", lineSourceId) {
                    lineColor(Expression.color(Color.BLACK))
                    lineOpacity(0.5)
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(width.toDouble() * 2)
                    lineBlur(2f.toPx().toDouble())
                },
                layerId
            )
        }

    /**
     * Null removes every park tile layer and source; an empty id changes nothing and returns Unit;
     * any other id is added unless it is already present.
     */
    fun setUpTileset(tileSetId: String?, style: Style?, accessToken: String) =
        if (tileSetId != null) {
            if (tileSetId.isNotEmpty()) {
                addTilesetIfNeeded(tileSetId, style, accessToken)
            }
            Unit
        } else {
            removeParkTileLayers(style)
        }

    private fun addTilesetIfNeeded(tileSetId: String, style: Style?, accessToken: String) =
        style?.run {
            // Park sources are found by prefix, and the current tileset counts as added when any
            // park source id contains tileSetId, ignoring case.
            val sources = getStyleSources().filter { it.id.contains(RASTER_TILE_PARK_SOURCE_ID_PREFIX, true) }
            val sourceAlreadyAdded = sources.any { it.id.contains(tileSetId, true) }

            if (!sourceAlreadyAdded) {
                // Old park layers and sources are removed before the new tileset is added, so at
                // most one park tileset is added through this path.
                if (sources.isNotEmpty()) {
                    removeParkTileLayers(style)
                }

                addTileSet(tileSetId, style, accessToken)
            }
        }

    private fun addTileSet(tileSetId: String, style: Style?, accessToken: String) = style?.run {
        // For tileSetId "t1" the source id is the source prefix followed by "-t1", and the layer
        // id follows the same pattern.
        val sourceId = "$RASTER_TILE_PARK_SOURCE_ID_PREFIX-$tileSetId"
        val layerId = "$RASTER_TILE_PARK_LAYER_ID_PREFIX-$tileSetId"

        val source = generateRasterSource(sourceId, accessToken, tileSetId)

        addSource(source)

        val layer = RasterLayer(layerId, sourceId)

        // Place the park tiles directly above the base background layer when it exists
        getStyleLayers()
            .map { it.id }
            .lastIndexOf(MAPBOX_BACKGROUND_LAYER_ID)
            .takeIf { it >= 0 }
            ?.let {
                // lastIndexOf yields -1 when no background layer exists, and takeIf then turns
                // that into null, so the layer is added on top instead; with background at index 0
                // the park layer goes to index 1.
                addLayerAt(layer, it + 1)
            } ?: addLayer(layer)
    }

    private fun removeParkTileLayers(style: Style?) = style?.run {

        // Layers are removed before sources, so no remaining park layer still reads from a source
        // being removed.
        getStyleLayers()
            .map { it.id }
            .filter { it.contains(RASTER_TILE_PARK_LAYER_ID_PREFIX, true) }
            .forEach { removeStyleLayer(it) }

        getStyleSources()
            .map { it.id }
            .filter { it.contains(RASTER_TILE_PARK_SOURCE_ID_PREFIX, true) }
            .forEach { removeStyleSource(it) }
    }

    private fun generateRasterSource(
        identifier: String,
        accessToken: String,
        tileSetId: String
    ) = rasterSource(identifier) {
        // Mapbox fills the {z}, {x}, {y} and {ratio} placeholders for each tile request; the token
        // is placed in the query string of every URL.
        tileSet(TileSet.Builder("2.1.0", listOf("https://api.mapbox.com/v4/$tileSetId/{z}/{x}/{y}{ratio}.pngraw?access_token=$accessToken")).build())
        tileSize(256L)
    }

    /**
     * Enables the location component with a new DefaultLocationProvider on each call and sets a 2D
     * puck built from three drawables; returns null when mapView is null.
     */
    fun renderDeviceLocation(mapView: MapView?) =
        mapView?.let {
            it.location.run {
                enabled = true

                val locationProvider = DefaultLocationProvider(it.context)
                // The puck's bearing image follows the device's compass heading rather than its
                // direction of travel.
                locationProvider.updatePuckBearing(PuckBearing.HEADING)

                setLocationProvider(locationProvider)

                updateSettings {
                    locationPuck = LocationPuck2D(
                        topImage = ImageHolder.from(R.drawable.ic_map_location_foreground),
                        bearingImage = ImageHolder.from(R.drawable.ic_map_location_bearing),
                        shadowImage = ImageHolder.from(R.drawable.ic_map_location_background),
                        scaleExpression = "1.0"
                    )
                }
            }
        }

    fun renderRoute(
        mapView: MapView?,
        route: List<Point>,
        routeId: String,
        extraPaddingBottom: Int = 0,
        extraPaddingTop: Int = 0,
        animate: Boolean = true
    ) = mapView?.run {
        // Does nothing when no style is loaded; when the routeId source is missing, its geometry
        // is not set but the camera still fits the route.
        val mapboxMap = getMapboxMap()
        mapboxMap.getStyle()?.let { style ->
            val lineString = LineString.fromLngLats(route)

            style.getSourceAs<GeoJsonSource>(routeId)?.apply {
                geometry(lineString)
            }

            // Dimensions are read in pixels; with a vertical padding of 32 and extraPaddingTop of
            // 100, the top inset becomes 132.
            val horizontalPadding = context.resources.getDimension(R.dimen.horizontal_map_padding).toInt()
            val verticalPadding = context.resources.getDimension(R.dimen.vertical_map_padding).toInt()
            val coordinates = lineString.coordinates()

            // Fits the camera to every route point inside the insets, starting from the current
            // camera state and never zooming past MAXIMUM_ZOOM; the result arrives in the
            // callback.
            mapboxMap.cameraForCoordinates(
                coordinates,
                mapboxMap.cameraState.toCameraOptions(),
                EdgeInsets(
                    (extraPaddingTop + verticalPadding).toDouble(),
                    horizontalPadding.toDouble(),
                    (extraPaddingBottom + verticalPadding).toDouble(),
                    horizontalPadding.toDouble()
                ),
                maxZoom = MAXIMUM_ZOOM
                , null
            ) { cameraOptions ->
                if (cameraOptions.center != null) {
                    // The camera moves only when the computed options include a center.
                    if (animate) {
                        mapboxMap.easeCameraTo(cameraOptions)
                    } else {
                        mapboxMap.moveCameraTo(cameraOptions)
                    }
                }
            }
        }
    }

    /**
     * Replaces the route source's data with an empty feature list, so the line disappears while
     * its source and layers stay in the style.
     */
    fun clearRoute(mapView: MapView?, routeId: String) = mapView
        ?.getMapboxMap()
        ?.getStyle()
        ?.setStyleGeoJSONSourceData(routeId, "", GeoJSONSourceData(emptyList()))

    /**
     * Each step that can fail (drawable, bitmap, shadowed bitmap, style) returns null early;
     * otherwise the result of registering the shadowed bitmap under key is returned.
     */
    fun addPinToStyle(mapView: MapView, pinRes: Int, key: String): Expected<String, None>? {
        val context = mapView.context
        val resources = context.resources
        val drawable = ResourcesCompat.getDrawable(context.resources, pinRes, context.theme) ?: return null
        val bitmap = drawable.toBitmap() ?: return null
        val bitmapWithShadow = bitmap.addShadow(
            blurRadius = resources.getDimension(R.dimen.map_poi_shadow_blur),
            shadowColor = resources.getColor(R.color.map_poi_shadow_color, context.theme)
        ) ?: return null
        val style = mapView.getMapboxMap().getStyle() ?: return null

        // false registers the image as a regular bitmap rather than an SDF, so its own colours are
        // kept.
        return style.addImage(key, bitmapWithShadow, false)
    }

    fun displayPin(
        annotationManager: PointAnnotationManager?,
        key: String,
        placement: Point,
        offset: List<Double>? = null
    ): Unit? {
        // Iterating through all current annotations to see if the given key already exists.
        // If it does exist (which means an annotation with the key was previously created)
        // but that annotation is currently at a different placement, then we delete that
        // annotation, because there is only ever one instance of selected annotation, and
        // that annotation should be same as the current placement.
        val matchingAnnotations = annotationManager
            ?.annotations
            ?.filter { (it.iconImage == key) && (it.point != placement) }
            ?: return null

        matchingAnnotations.forEach {
            annotationManager.delete(it)
        }

        // The icon's bottom edge sits on the point, and a sort key of 10.0 draws this pin above
        // annotations with lower sort keys.
        PointAnnotationOptions()
            .withPoint(placement)
            .withIconImage(key)
            .withIconAnchor(IconAnchor.BOTTOM)
            .withSymbolSortKey(10.0)
            .apply {
                // When given, the offset list is passed on as the icon offset, for example [0.0,
                // -10.0].
                offset?.let {
                    withIconOffset(it)
                }
            }
            .apply { annotationManager.create(this) }

        // Unit tells the caller that the manager was present, as opposed to null.
        return Unit
    }

    /**
     * Matches annotations to POIs by id: annotations for POIs no longer listed are deleted, listed
     * ones are updated, and new ones are created.
     */
    fun displayPins(annotationManager: PointAnnotationManager?, poiList: List<PointOfInterest>): Unit? {
        annotationManager ?: return null

        // Remove pins not in the current list
        val annotationsToRemove = annotationManager.annotations.filter { annotation ->
            val poi = PointOfInterestProcessor.getPoiFromSymbol(annotation)
            // Annotations that do not resolve to a POI are never removed here.
            poi != null && poiList.none { it.id == poi.id }
        }

        annotationsToRemove.forEach { annotation ->
            annotationManager.delete(annotation)
        }

        // Update or create pins for the current list
        poiList.forEach { poi ->
            val existingAnnotation = annotationManager.annotations.firstOrNull { annotation ->
                PointOfInterestProcessor.getPoiFromSymbol(annotation)?.id == poi.id
            }

            // The annotations list is read again for each POI, and a fresh annotation is created
            // when none matches or when updating the existing one returns null.
            if (existingAnnotation == null ||
                PointOfInterestProcessor.updatePointOfInterestAnnotationData(
                    annotationManager,
                    poi,
                    existingAnnotation
                ) == null
            ) {
                PointOfInterestProcessor.createPointOfInterestAnnotation(
                    annotationManager,
                    poi
                )
            }
        }

        return Unit
    }

    /**
     * Marks the annotation as selected by passing true to PointOfInterestProcessor.
     */
    fun selectPin(annotationManager: PointAnnotationManager?, annotation: PointAnnotation) {
        PointOfInterestProcessor.updatePointOfInterestAnnotationSelected(annotationManager, annotation, true)
    }

    /**
     * Deletes every annotation managed by this manager, pins and any others alike.
     */
    fun clearPins(annotationManager: PointAnnotationManager?) = annotationManager?.deleteAll()
}
