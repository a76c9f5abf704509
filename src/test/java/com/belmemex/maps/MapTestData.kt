/*
 * Shared fixtures for the map tests: a park whose bounds lie 0.01 degree on either side of its
 * centre, three POIs, and the fake helper. POIs are made through poi, which sets only id, name,
 * type and coordinate and leaves every other field null, false or 0. Tests index into the POI list
 * and compare against its order.
 */
package com.belmemex.maps

import com.belmemex.mobile.domain.model.park.Coordinate
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.util.PointOfInterestType
import java.lang.reflect.Proxy
import java.util.TimeZone

/** A made-up park around (40.0, -75.0) and its points of interest. */
internal object MapTestData {
    val park = ParkDetails(
        id = "park-1", name = "Harbor Park", citySlug = "harbor", brand = "harbor", timeZone = TimeZone.getTimeZone("America/New_York"),
        openHours = emptyList(), nativeSalesChannel = "app", theme = "blue", mapZoom = 16.0, mapCenter = Coordinate(40.0f, -75.0f),
        mapNorthEast = Coordinate(40.01f, -74.99f), mapSouthWest = Coordinate(39.99f, -75.01f), mapBearing = 0.0,
        mapStyle = "style://harbor", mapTiles = "harbor.tiles", date = null
    )

    /**
     * Two rides and one dining POI, listed in the order p1, p2, p3. Sorted by name, they read
     * "Kraken", "Shark Reef Splash", "Sharks".
     */
    val pois = listOf(
        poi("p1", "Kraken", PointOfInterestType.RIDES, 40.001f, -75.001f),
        poi("p2", "Sharks", PointOfInterestType.DINING, 40.002f, -75.002f),
        poi("p3", "Shark Reef Splash", PointOfInterestType.RIDES, 40.003f, -75.003f)
    )

    fun poi(id: String, name: String, type: PointOfInterestType, latitude: Float, longitude: Float) = PointOfInterest(
        id, name, null, type, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        Coordinate(latitude, longitude), false, false, false, null, null, null, 0, null, null
    )

    /** An implementation of interface [T] answering its calls by method name. */
    inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T
}
