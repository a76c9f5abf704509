package com.belmemex.mobile.remote

import com.belmemex.mobile.remote.model.park.EventCatalogResponse
import com.belmemex.mobile.remote.model.park.ParkEventResponse
import com.belmemex.mobile.remote.model.park.gfp.GfpResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * All three calls take the park ID as a path segment on the park base URL.
 */
interface EventsApi {

    /**
     * Get the events (show availability) for a park.
     */
    @GET("$API_V1/park/{parkId}/events")
    fun getShowAvailability(@Path("parkId") parkId: String): Single<List<ParkEventResponse>>

    /**
     * Get event catalogs for a park.
     */
    @GET("$API_V1/park/{parkId}/catalog/{catalogId}")
    fun getEventCatalogs(
        @Path("parkId") parkId: String, @Path("catalogId") catalogId: String,
    ): Single<List<EventCatalogResponse>>

    /**
     * Get GFP details for a park.
     */
    @GET("$API_V1/park/{parkId}/gfp/{gfpId}")
    fun getGFPDetails(
        @Path("parkId") parkId: String, @Path("gfpId") gfpId: String,
    ): Single<GfpResponse>

}
