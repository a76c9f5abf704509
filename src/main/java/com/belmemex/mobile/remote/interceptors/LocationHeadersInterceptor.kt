/*
 * Adds the user's latitude and longitude as headers when a location is available; otherwise the
 * request is forwarded unchanged.
 */
package com.belmemex.mobile.remote.interceptors

import com.belmemex.mobile.location.UserLocationRepository
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

private const val HEADER_LATITUDE = "x-latitude"
private const val HEADER_LONGITUDE = "x-longitude"

class LocationHeadersInterceptor @Inject constructor(
    private val userLocationRepository: UserLocationRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = userLocationRepository.getUserLocation()?.let {
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader(HEADER_LATITUDE, it.latitude.toString())
                    .addHeader(HEADER_LONGITUDE, it.longitude.toString())
                    .build()
            )
        }
        // A null location leaves response null, so the original request proceeds instead; either
        // way proceed runs exactly once.
        return response ?: chain.proceed(chain.request())
    }
}
