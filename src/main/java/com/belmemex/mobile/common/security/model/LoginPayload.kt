/*
 * Moshi model of login credentials that nests a JWK under the publicKey key.
 */
package com.belmemex.mobile.common.security.model

import com.squareup.moshi.Json

data class LoginPayload(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "publicKey") val publicKey: JWK
)
