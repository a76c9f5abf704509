/*
 * Fetches a walking route with GeoJSON geometry from Mapbox, sending the access token as a query
 * parameter.
 */
package com.belmemex.mobile.remote

import com.belmemex.mobile.remote.model.directions.DirectionsResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DirectionsApi {

    /**
     * Each point goes into the path longitude first, origin before destination, and the separators
     * are already percent-encoded in the template.
     */
    @GET("mapbox/walking/{ox}%2C{oy}%3B{dx}%2C{dy}?geometries=geojson")
    fun getWalkingRoute(
        @Path("ox") originLongitude: Double,
        @Path("oy") originLatitude: Double,
        @Path("dx") destinationLongitude: Double,
        @Path("dy") destinationLatitude: Double,
        @Query("access_token") token: String,
    ): Single<DirectionsResponse>

}
