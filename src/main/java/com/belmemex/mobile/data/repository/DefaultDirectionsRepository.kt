/*
 * Requests a walking route between two coordinates from the directions API and maps the response
 * into a domain NavigationRoute. The repository keeps no state, so each call is an independent
 * request.
 */
package com.belmemex.mobile.data.repository

import com.belmemex.mobile.data.mapper.maps.directions.DirectionsResponseMapper
import com.belmemex.mobile.domain.model.directions.NavigationRoute
import com.belmemex.mobile.domain.repository.DirectionsRepository
import com.belmemex.mobile.remote.DirectionsApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class DefaultDirectionsRepository @Inject constructor(
    private val directionsApi: DirectionsApi,
    private val directionsResponseMapper: DirectionsResponseMapper
) : DirectionsRepository {
    override fun getRoute(
        originLatitude: Double,
        originLongitude: Double,
        destinationLatitude: Double,
        destinationLongitude: Double,
        mapboxKey: String,
    ): Single<NavigationRoute> {
        // Named arguments keep latitude and longitude from being swapped by position. The caller's
        // mapboxKey is passed as the request token.
        return directionsApi.getWalkingRoute(
            originLongitude = originLongitude,
            originLatitude = originLatitude,
            destinationLongitude = destinationLongitude,
            destinationLatitude = destinationLatitude,
            token = mapboxKey,
        ).map { directionsResponseMapper.map(it) }
    }

}
