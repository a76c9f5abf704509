/*
 * Adds a saleschannel header naming the current park's sales channel, which is looked up on every
 * request.
 */
package com.belmemex.mobile.remote.interceptors

import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class SalesChannelInterceptor @Inject constructor (
    private val getNativeSalesChannelForCurrentPark: GetNativeSalesChannelForCurrentPark
) : Interceptor {

    private val headerSalesChannel = "saleschannel"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // The use case is invoked on each request, so a change of park applies from the next call;
        // an empty result means no header is sent.
        val salesChannelForCurrentPark = getNativeSalesChannelForCurrentPark()
        if (salesChannelForCurrentPark.isNotEmpty()) {
            builder.addHeader(headerSalesChannel, salesChannelForCurrentPark)
        }
        return chain.proceed(builder.build())
    }
}
