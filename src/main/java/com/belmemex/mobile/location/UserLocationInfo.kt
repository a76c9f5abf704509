/*
 * In-park flag plus coordinates; lat and lng are null when no fix is known.
 */
package com.belmemex.mobile.location

data class UserLocationInfo(
    val isInPark: Boolean,
    val lat: Double?,
    val lng: Double?
)
