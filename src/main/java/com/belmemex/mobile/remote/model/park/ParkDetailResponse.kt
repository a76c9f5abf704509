/*
 * Moshi model of a park's detail payload: identity, sales channel, theme, brand, time zone,
 * opening hours and map setup (zoom, center, bounds, bearing, style, tileset).
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

/**
 * Fields without defaults must be present in the JSON, and citySlug is read from the UriId key;
 * parkHours may be null, mapBearing defaults to 0.0, and mapTiles defaults to empty but may also
 * be null.
 */
data class ParkDetailResponse(
    @Json(name = "Id")
    val parkId: String,
    @Json(name = "park_Name")
    val parkName: String,
    @Json(name = "UriId")
    val citySlug: String,
    @Json(name = "saleschannel_android")
    val nativeSalesChannel: String,
    @Json(name = "Theme")
    val theme: String,
    @Json(name = "brand")
    val brand: String,
    @Json(name = "map_zoom")
    val mapZoomLevel: Double,
    @Json(name = "map_center")
    val mapCenter: CoordinateRemote,
    @Json(name = "map_north_east_bound")
    val mapNorthEast: CoordinateRemote,
    @Json(name = "map_south_west_bound")
    val mapSouthWest: CoordinateRemote,
    @Json(name = "TimeZone")
    val timeZone: String,
    @Json(name = "open_hours")
    val parkHours: List<ParkHoursRemote>?,
    @Json(name = "map_rotation")
    val mapBearing: Double = 0.0,
    @Json(name = "map_style_url")
    val mapStyle: String = "",
    @Json(name = "map_tileset_id")
    val mapTiles: String? = "",
)
