/*
 * Holds the sign-in token and its expiry as a zoned timestamp.
 */
package com.belmemex.mobile.remote.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

data class SignInResponse(
    @Json(name = "token") val token: String,
    @Json(name = "tokenExpiry") val tokenExpiry: ZonedDateTime
)
