/*
 * Helpers that turn park coordinates into Mapbox points and move the map camera. The point helpers
 * build center-only CameraOptions and pass them to the options-taking variants, which either
 * animate or jump.
 */
package com.belmemex.maps

import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.delegates.MapPluginExtensionsDelegate
import com.belmemex.mobile.domain.model.park.Coordinate

/**
 * Point.fromLngLat takes longitude first, the reverse of latitude-then-longitude order.
 */
fun Coordinate.toPoint(): Point = Point.fromLngLat(longitude.toDouble(), latitude.toDouble())

fun MapboxMap.easeCameraToPoint(point: Point): Cancelable = easeCameraTo(
    CameraOptions.Builder()
        .center(point)
        .build()
)

/**
 * The cast exposes the animation plugin's easeTo. The returned Cancelable can stop the 500 ms ease
 * early.
 */
fun MapboxMap.easeCameraTo(cameraOptions: CameraOptions): Cancelable = (this as MapPluginExtensionsDelegate).easeTo(
    cameraOptions,
    MapAnimationOptions.Builder().duration(500).build()
)

fun MapboxMap.moveCameraToPoint(point: Point) = moveCameraTo(
    CameraOptions.Builder()
        .center(point)
        .build()
)

/**
 * setCamera applies the options at once, with no animation.
 */
fun MapboxMap.moveCameraTo(cameraOptions: CameraOptions) = setCamera(cameraOptions)
