/*
 * Moshi model of an issued token: the Token, IssuedAt and ExpiresAt keys map to typed fields.
 */
package com.belmemex.mobile.common.security.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

data class JwtEntity(
    @Json(name = "Token") val token: String,
    @Json(name = "IssuedAt") val issuedAt: ZonedDateTime,
    @Json(name = "ExpiresAt") val expiresAt: ZonedDateTime
)
