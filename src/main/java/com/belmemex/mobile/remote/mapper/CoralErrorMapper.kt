/*
 * Turns a failed call's throwable into the server's error detail text, or null when none can be
 * extracted. Only HTTP exceptions are examined; their error body is parsed as a CoralErrorResponse
 * with Moshi, and every path that ends in null is logged.
 */
package com.belmemex.mobile.remote.mapper

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.CoralErrorResponse
import com.belmemex.mobile.reporting.SWLogger
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.HttpException

class CoralErrorMapper @Inject constructor(
    private val moshi: Moshi,
    private val swLogger: SWLogger,
) : Mapper<Throwable, String?>() {

    override fun map(t: Throwable): String? =
        if (t is HttpException) {
            runCatching {
                // Reading the error body into a string consumes it, so it cannot be read again
                // afterwards.
                val errorBody = t.response()?.errorBody()?.string()
                if (errorBody?.isNotEmpty() == true) {
                    val response = moshi
                        .adapter(CoralErrorResponse::class.java)
                        .fromJson(errorBody)
                    val detail = response?.detail
                    if (detail.isNullOrEmpty()) {
                        swLogger.logError("Detail is null or empty for HTTP ${t.code()}", this)
                        null
                    } else {
                        detail
                    }
                } else {
                    swLogger.logError("Empty error body for HTTP ${t.code()}", this)
                    null
                }
            }.onFailure {
                swLogger.logError("Failed to parse CoralErrorResponse: ${it.message}", this)
            }.getOrNull()
        } else {
            null
        }
}
