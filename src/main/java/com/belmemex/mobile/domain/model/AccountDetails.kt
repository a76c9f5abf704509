/*
 * Holds a user's name and email, with an optional profile ID that defaults to null.
 */
package com.belmemex.mobile.domain.model

data class AccountDetails(
    val firstName: String,
    val lastName: String,
    val email: String,
    val userProfileId: Int? = null
)
