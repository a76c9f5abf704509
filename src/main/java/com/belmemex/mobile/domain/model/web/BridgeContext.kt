/*
 * Data record grouping a token, brand, park, feature-flag user, in-park flag and optional
 * coordinates.
 */
package com.belmemex.mobile.domain.model.web

data class BridgeContext(
    val token: String?,
    val brand: String,
    val parkId: String,
    val featureFlagUser: FeatureFlagUser,
    val isInPark: Boolean,
    val lat: Double?,
    val lng: Double?
)
