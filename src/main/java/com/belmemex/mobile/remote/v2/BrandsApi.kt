/*
 * Declares Retrofit calls for the brand list and for a single brand's details, each returned as an
 * RxJava Single.
 */
package com.belmemex.mobile.remote.v2

import com.belmemex.mobile.remote.model.brands.BrandDetailsResponse
import com.belmemex.mobile.remote.model.brands.BrandsResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface BrandsApi {
    @GET("v2/brands")
    fun getBrands(): Single<BrandsResponse>

    @GET("v2/brands/{brandId}")
    fun getBrandDetails(@Path("brandId") brandId: String): Single<BrandDetailsResponse>
}
