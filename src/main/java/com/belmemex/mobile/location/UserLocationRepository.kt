/*
 * Contract for reading the user's location, checking whether they are in the current park, and
 * starting or stopping updates.
 */
package com.belmemex.mobile.location

import com.belmemex.mobile.domain.model.park.DoublePrecisionCoordinate

interface UserLocationRepository {

    fun getUserLocation(): DoublePrecisionCoordinate?

    fun isUserInCurrentPark(): Boolean

    fun startListeningForLocationUpdates()

    fun stopListeningForLocationUpdates()

    fun destroy()
}
