/*
 * Data record pairing a user id with an attribute map that may be null and is empty by default.
 */
package com.belmemex.mobile.domain.model.web

data class FeatureFlagUser(
    val userId: String,
    val attributes: Map<String, Any>? = emptyMap()
)
