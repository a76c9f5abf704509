/*
 * Declares an asynchronous route lookup between two coordinate pairs, yielding one NavigationRoute
 * through a Single.
 */
package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.directions.NavigationRoute
import io.reactivex.rxjava3.core.Single

interface DirectionsRepository {
    /**
     * The caller passes the Mapbox key on every call.
     */
    fun getRoute(
        originLatitude: Double,
        originLongitude: Double,
        destinationLatitude: Double,
        destinationLongitude: Double,
        mapboxKey: String
    ): Single<NavigationRoute>
}
