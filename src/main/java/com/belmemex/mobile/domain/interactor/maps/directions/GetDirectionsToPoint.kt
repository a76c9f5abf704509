/*
 * Use case that asks the directions repository for a route between two coordinate pairs and emits
 * it as a single NavigationRoute; the caller packs origin, destination and the mapboxKey string
 * into Params.
 */
package com.belmemex.mobile.domain.interactor.maps.directions

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.model.directions.NavigationRoute
import com.belmemex.mobile.domain.repository.DirectionsRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetDirectionsToPoint @Inject constructor(private val repository: DirectionsRepository) : SingleUseCase<GetDirectionsToPoint.Params, NavigationRoute>() {
    override fun execute(params: Params): Single<NavigationRoute> {
        // The order is origin latitude and longitude, then destination latitude and longitude,
        // then the key; swapping a pair silently requests a different route.
        return repository.getRoute(
    params.originLatitude,
    params.originLongitude,
    params.destinationLatitude,
    params.destinationLongitude,
    params.mapboxKey
)
    }

    data class Params(
    val originLatitude: Double,
    val originLongitude: Double,
    val destinationLatitude: Double,
    val destinationLongitude: Double,
    val mapboxKey: String
)}
