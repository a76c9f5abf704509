package com.belmemex.mobile.remote

import com.belmemex.mobile.remote.model.park.ParkAvailabilityResponse
import com.belmemex.mobile.remote.model.park.PoiAvailabilityResponse
import com.belmemex.mobile.remote.model.park.PointOfInterestRemote
import com.belmemex.mobile.remote.model.park.RestaurantHoursRemote
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PointOfInterestApi {

    /**
     * Get the park's availability.
     */
    @GET("$API_V1/park/{parkId}/availability/")
    fun getParkAvailability(
        @Path("parkId") parkId: String,
    ): Single<ParkAvailabilityResponse>

    /**
     * This is the same route as getParkAvailability, so the searchDate query selects the day.
     */
    @GET("$API_V1/park/{parkId}/availability/")
    fun getParkAvailabilityForDate(
        @Path("parkId") parkId: String,
        @Query("searchDate") searchDate: String,
    ): Single<ParkAvailabilityResponse>

    /**
     * Get the POIs for a park on the defined [searchDate].
     */
    @GET("$API_V1/park/{parkId}/poi")
    fun getAllPoiForDate(
        @Path("parkId") parkId: String,
        @Query("searchDate") searchDate: String,
    ): Single<List<PointOfInterestRemote>>

    /**
     * Get a POI details for a given POI ID.
     */
    @GET("$API_V1/park/{parkId}/poi/{poiId}")
    fun getPoiInfo(
        @Path("parkId") parkId: String,
        @Path("poiId") poiId: String,
    ): Single<PointOfInterestRemote>

    /**
     * Get the availability for a park POI on a given date.
     */
    @GET("$API_V1/park/{parkId}/availability/{poiId}")
    fun getPoiAvailability(
        @Path("parkId") parkId: String,
        @Path("poiId") poiId: String,
        @Query("searchDate") searchDate: String,
    ): Single<PoiAvailabilityResponse>

    /**
     * Get the restaurant hours for a park during a date range
     */
    @GET("$API_V1/park/{parkId}/poi/restaurants")
    fun getRestaurantHours(
        @Path("parkId") parkId: String,
        @Query("StartDate") startDate: String,
        @Query("EndDate") endDate: String,
        @Query("AttractionId") attractionId: String?,
    ): Single<List<RestaurantHoursRemote>>
}
