/*
 * Holds account details parsed by Moshi, matched through the capitalised @Json names.
 */
package com.belmemex.mobile.remote.model.account

import com.squareup.moshi.Json

/**
 * Only userProfileId is nullable and defaults to null; the other three properties are non-null and
 * have no defaults.
 */
data class AccountResponse(
    @Json(name = "FirstName")
    val firstName: String,
    @Json(name = "LastName")
    val lastName: String,
    @Json(name = "PrimaryEmail")
    val emailContact: EmailContactResponse,
    @Json(name = "UserProfileId")
    val userProfileId: Int? = null
)
