package com.belmemex.mobile.data.repository

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.RestaurantHours
import com.belmemex.mobile.domain.repository.RestaurantHoursRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Attaches restaurant hours to dining points of interest.
 * A failed hours lookup leaves the data unchanged.
 */
private fun Flowable<Resource<List<PointOfInterest>>>.withHours(
    parkId: String,
    hoursRepository: RestaurantHoursRepository
): Flowable<Resource<List<PointOfInterest>>> {
    // zipWith pairs each resource emission with one hours emission; the hours Single yields once,
    // so only the first resource emission gets through and the stream then completes.
    return zipWith(
        hoursRepository.getAllHours(parkId)
            .onErrorReturnItem(emptyMap())
            .toFlowable(),
        BiFunction { resource: Resource<List<PointOfInterest>>, hours: Map<String, List<RestaurantHours>> ->
            if (hours.isEmpty()) {
                // An empty map, from a failed or empty lookup, returns the resource as is rather
                // than clearing hours on dining entries.
                resource
            } else {
                // Null data becomes an empty list here, so a resource with hours available never
                // keeps null data.
                resource.withModifiedData(
                    resource.data?.map { poi ->
                        if (poi.isDiningType && !poi.attractionId.isNullOrBlank()) {
                            // A dining entry whose id has no key in the map gets an empty hours
                            // list, replacing any hours it held.
                            poi.withUpdatedHours(hours[poi.attractionId] ?: emptyList())
                        } else {
                            poi
                        }
                    } ?: emptyList()
                )
            }
        }
    )
}

/**
 * Attaches restaurant hours to dining points of interest.
 * A failed hours lookup leaves the data unchanged.
 */
private fun Single<List<PointOfInterest>>.withHours(
    parkId: String,
    hoursRepository: RestaurantHoursRepository
): Single<List<PointOfInterest>> {
    // Both Singles must succeed for a result; hours errors become an empty map, so only a failure
    // of the points list fails the zip.
    return zipWith(
        hoursRepository.getAllHours(parkId)
            .onErrorReturnItem(emptyMap()),
        BiFunction { pois: List<PointOfInterest>, hours: Map<String, List<RestaurantHours>> ->
            if (hours.isEmpty()) {
                pois
            } else {
                pois.map { poi ->
                    if (poi.isDiningType && !poi.attractionId.isNullOrBlank()) {
                        poi.withUpdatedHours(hours[poi.attractionId] ?: emptyList())
                    } else {
                        poi
                    }
                }
            }
        }
    )
}

/**
 * Keeps every other field of the resource and swaps only its data.
 */
internal fun Resource<List<PointOfInterest>>.withModifiedData(
    newData: List<PointOfInterest>
): Resource<List<PointOfInterest>> = copy(data = newData)
