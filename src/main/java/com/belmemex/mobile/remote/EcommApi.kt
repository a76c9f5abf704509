/*
 * Declares read-only account and shop endpoints for the cart, order history and detail, annual
 * passes and a park catalog, all under the v1 prefix.
 */
package com.belmemex.mobile.remote

import com.belmemex.mobile.remote.model.ecomm.AnnualPassesResponse
import com.belmemex.mobile.remote.model.ecomm.CartResponse
import com.belmemex.mobile.remote.model.ecomm.OrderDetailResponse
import com.belmemex.mobile.remote.model.ecomm.OrderHistoryResponse
import com.belmemex.mobile.remote.model.ecomm.ParkCatalogItemRemote
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface EcommApi {

    @GET("$API_V1/ecomm/cart")
    fun getCart(): Single<CartResponse>

    @GET("$API_V1/account/order-history")
    fun getOrderHistory(): Single<OrderHistoryResponse>

    /**
     * The Kotlin parameter is called orderId, but it fills the orderNumber path segment.
     */
    @GET("$API_V1/account/order-history/{orderNumber}")
    fun getOrderDetail(@Path("orderNumber") orderId: String): Single<OrderDetailResponse>

    @GET("$API_V1/account/annual-passes")
    fun getAnnualPasses(): Single<AnnualPassesResponse>

    /**
     * The catalog arrives as a bare JSON array, so the list type is decoded directly with no
     * wrapper response.
     */
    @GET("$API_V1/park/{parkId}/catalog")
    fun getParkCatalog(@Path("parkId") parkId: String): Single<List<ParkCatalogItemRemote>>
}
