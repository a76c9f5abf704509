package com.belmemex.mobile.domain.repository

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.model.park.PointOfInterest
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.time.ZonedDateTime

/**
 * Points of interest for a park, with optional live availability; list results come wrapped in
 * Resource so loading and errors reach the caller.
 */
interface PointOfInterestRepository {

    /**
     * Returns the POI details.
     */
    fun getPointOfInterest(
        parkId: String,
        pointOfInterestId: String
    ): Flowable<PointOfInterest>

    /**
     * Returns all POI's for the given park.
     */
    fun getAllPointsOfInterest(
        parkId: String,
        includeAvailability: Boolean,
        forceReload: Boolean = false
    ): Flowable<Resource<List<PointOfInterest>>>

    /**
     * Returns all POI's for the given park for a particular date.
     */
    fun getAllPointsOfInterestForDate(
        parkId: String,
        includeAvailability: Boolean,
        forceReload: Boolean = false,
        date: String
    ): Flowable<Resource<List<PointOfInterest>>>

    /**
     * Returns the POI information and live wait times for the selected POI.
     */
    fun getPoiAvailability(
        parkId: String,
        pointOfInterestId: String,
        queryDate: ZonedDateTime
    ): Flowable<PoiAvailability>

    /**
     * Get list of POI for specific POI ids.
     */
    fun getPointOfInterests(
        parkId: String,
        pointOfInterestIds: List<String>
    ): Flowable<Resource<List<PointOfInterest>>>

    /**
     * Clear the cache time on pois endpoints requests.
     */
    fun clearCacheTime()

    /**
     * Get POI data for search string
     */
    fun filteredSearch(parkId: String, searchString: String): Single<List<PointOfInterest>>
}
