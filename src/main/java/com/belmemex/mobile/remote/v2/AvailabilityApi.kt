/*
 * Declares a Retrofit call that fetches availability entries for one park of a brand over a start
 * and end date, delivered as an RxJava Single list.
 */
package com.belmemex.mobile.remote.v2

import com.belmemex.mobile.remote.model.v2.AvailabilityIndexRemote
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AvailabilityApi {
    /**
     * Both dates are passed as plain query strings, so their format is whatever the caller
     * supplies.
     */
    @GET("v2/brands/{brandId}/parks/{parkId}/availability")
    fun getAvailabilityForDateRange(
        @Path(value = "brandId") brandId: String,
        @Path(value = "parkId") parkId: String,
        @Query(value = "startDate") startDate: String,
        @Query(value = "endDate") endDate: String
        ): Single<List<AvailabilityIndexRemote>>
}
