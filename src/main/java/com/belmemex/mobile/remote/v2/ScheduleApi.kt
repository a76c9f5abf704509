/*
 * Declares a Retrofit call fetching one park's schedule for a single date, parsed into the same
 * entry type the availability call uses.
 */
package com.belmemex.mobile.remote.v2

import com.belmemex.mobile.remote.model.v2.AvailabilityIndexRemote
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ScheduleApi {
    /**
     * Because the date is marked encoded, Retrofit adds it to the URL as given, so the caller must
     * pass it already URL-encoded.
     */
    @GET("v2/brands/{brandId}/parks/{parkId}/schedule")
    fun getScheduleForDate(
        @Path(value = "brandId") brandId: String,
        @Path(value = "parkId") parkId: String,
        @Query(value ="date", encoded = true) date: String
    ): Single<List<AvailabilityIndexRemote>>
}
