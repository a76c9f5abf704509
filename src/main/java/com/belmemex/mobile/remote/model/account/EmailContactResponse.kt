package com.belmemex.mobile.remote.model.account

import com.squareup.moshi.Json

/**
 * The account's primary e-mail contact, nested under "PrimaryEmail" in the account response.
 */
data class EmailContactResponse(
    @Json(name = "Email")
    val email: String
)
