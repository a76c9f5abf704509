/*
 * Contract that hands back a user id synchronously as a plain String.
 */
package com.belmemex.mobile.domain.repository.analytics

interface UserRepository {
    fun getUniqueUserId(): String
}
