package com.belmemex.mobile.remote

import com.belmemex.mobile.remote.model.park.ParkDetailResponse
import com.belmemex.mobile.remote.model.park.ParkListingResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ParkApi {

    /**
     * Get a listing of all parks
     */
    @GET("$API_V1/park")
    fun getAllParks(): Single<List<ParkListingResponse>>

    /**
     * Get the details for a park.
     */
    @GET("$API_V1/park/{parkId}")
    fun getParkDetails(@Path("parkId") parkId: String): Single<ParkDetailResponse>

    /**
     * Get the details for a park for a specific date.
     */
    @GET("$API_V1/park/{parkId}")
    fun getParkDetailsForDate(
        @Path("parkId") parkId: String,
        @Query("searchDate") searchDate: String
    ): Single<ParkDetailResponse>
}
