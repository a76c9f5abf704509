/*
 * Moshi model pairing a Payload string with a Secret string.
 */
package com.belmemex.mobile.common.security.model

import com.squareup.moshi.Json

data class LoginEntity(
    @Json(name = "Payload") val payload: String,
    @Json(name = "Secret") val secret: String
)
