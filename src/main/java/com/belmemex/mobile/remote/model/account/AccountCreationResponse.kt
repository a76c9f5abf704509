package com.belmemex.mobile.remote.model.account

import com.squareup.moshi.Json

/**
 * Reply to account creation; only the token of the new account is read.
 */
data class AccountCreationResponse(
    @Json(name = "Token")
    val token: String
)
