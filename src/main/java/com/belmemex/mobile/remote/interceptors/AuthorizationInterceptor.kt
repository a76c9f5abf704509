/*
 * Signs outgoing requests with the session token plus a per-request signature, and on a 401 from a
 * non-excluded path it gets a refreshed token and replays the request once. The signature covers
 * the current UTC minute, shifted by the crypto drift, joined to the encoded path, so each header
 * is tied to one path and one time. Any throwable in the chain is logged and turned into a
 * synthetic 500 response instead of being thrown to the caller.
 */
package com.belmemex.mobile.remote.interceptors

import com.belmemex.mobile.crypto.SecureAuthCrypto
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.launcher.Launcher
import com.belmemex.mobile.reporting.SWLogger
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

private const val HEADER_AUTHORIZATION = "Authorization"

class AuthorizationInterceptor @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val swLogger: SWLogger,
    private val secureAuthCrypto: SecureAuthCrypto,
    @Named("Login") var launcher: Launcher? = null
) : Interceptor {

    private val excludedUrls = setOf("account/auth")
    private val dateTimePattern = "yyyy-MM-dd'T'HH:mm'Z'"

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request().safe()
            val builder = request.newBuilder()
            // Matching is by substring, so any path containing "account/auth" skips both the token
            // header and the 401 refresh.
            val isExcluded = excludedUrls.firstOrNull {
                request.url.encodedPath.contains(it)
            } != null

            (if (isExcluded) null else sessionRepository.peekSessionToken())?.takeIf { request.header(HEADER_AUTHORIZATION).isNullOrEmpty() }?.let {
                // An Authorization header the caller already set is kept. A token is added only
                // when the request has none and a session token exists, and peek is used here
                // rather than a refreshing fetch.
                builder.addHeader(HEADER_AUTHORIZATION, buildAuth(it, request.url.encodedPath))
            }

            val response = chain.proceed(builder.build())

            if (response.code == 401 && !isExcluded) {

                // refresh = true forces a new token; a null or empty result means the session
                // could not be renewed.
                val newToken = sessionRepository.retrieveSessionToken(refresh = true)
                if (!newToken.isNullOrEmpty()) {
                    // The first response is closed before retrying, since the retry replaces it.
                    response.close()
                    return chain.proceed(
                        request.newBuilder()
                            .header(HEADER_AUTHORIZATION, buildAuth(newToken, request.url.encodedPath))
                            .build()
                    )
                } else {
                    // The login launcher runs if present, and the 401 response is returned
                    // unread, so callers can still read its body.
                    launcher?.launch().apply { return response }
                }
            }

            return response
        } catch (ex: Throwable) {
            swLogger.record(ex, this)
            return Response.Builder()
                .request(chain.request().safe())
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message("Authorization Interceptor Error.")
                .body("AuthorizationInterceptor.intercept() - $ex".toResponseBody("text/plain".toMediaTypeOrNull()))
                .build()
        }
    }

    private fun buildAuth(token: String, encodedPath: String): String {
        // The drift is added before formatting to minute precision, and the signed string is that
        // timestamp followed directly by the path, with no separator.
        val requestDateTime = ZonedDateTime.now(ZoneId.of("UTC")).plus(secureAuthCrypto.getDrift())
            .format(DateTimeFormatter.ofPattern(dateTimePattern))
        val dateTimePath = requestDateTime + encodedPath
        val signature = secureAuthCrypto.signWithClientPrivateKey(dateTimePath)
        return "Bearer $token.$signature"
    }

    private fun Request?.safe(): Request = this ?: Request.Builder().build()
}
