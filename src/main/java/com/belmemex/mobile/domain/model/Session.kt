/*
 * Holds an auth token with its zoned expiry time and a cookie string.
 */
package com.belmemex.mobile.domain.model

import java.time.ZonedDateTime

data class Session(
    val token: String,
    val tokenExpiry: ZonedDateTime,
    val cookie: String
)
