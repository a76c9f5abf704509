package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.model.park.PoiAvailability
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * This repository supplies real time queue data to POIs.
 */
interface AvailabilityRepository {

    /**
     * Fetch the wait time for the given POI.
     */
    fun getWaitTimeForPoi(pointOfInterestId: String): Single<Int>

    /**
     * Refresh availability for all POIs readily available from the backend.
     */
    fun refreshAvailabilityForAllPois(): Completable

    /**
     * Get cached copies of the POI availability.
     */
    fun getAvailabilityForAllPois(): Single<List<PoiAvailability>>
}
