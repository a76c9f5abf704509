/*
 * Moshi model of a JSON web key with fields kty, n and e.
 */
package com.belmemex.mobile.common.security.model

import com.squareup.moshi.Json

data class JWK(
    @Json(name = "kty") val kty: String,
    @Json(name = "n") val n: String,
    @Json(name = "e") val e: String
)
