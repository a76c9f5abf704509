/*
 * Holds the sign-up body; Moshi writes each property under its @Json name.
 */
package com.belmemex.mobile.remote.model.account

import com.squareup.moshi.Json

/**
 * All four properties are non-null and have no defaults, so each must be supplied.
 */
data class AccountCreationRequest(
    // E-mail address to be used as username
    @Json(name = "Email")
    val username: String,
    @Json(name = "Password")
    val password: String,
    @Json(name = "CanSendEmailMarketing")
    val canSendEmailMarketing: Boolean,

    @Json(name = "BrandId")
    val brandId: String
)
