package com.belmemex.mobile.remote.model

import com.squareup.moshi.Json

/**
 * Models for moshi's JsonAdapter
 */
data class SignInRequest(
    @Json(name = "Email") val username: String,
    @Json(name = "Password") val password: String
)
