/*
 * Use case that copies the repository's cached park flag and coordinates into a UserLocationInfo;
 * invoke() simply calls execute(Unit).
 */
package com.belmemex.mobile.location

import com.belmemex.mobile.domain.interactor.BaseUseCase
import javax.inject.Inject

class GetUserLocationInfo @Inject constructor(
    private val userLocationRepository: UserLocationRepository
) : BaseUseCase<Unit, UserLocationInfo>() {

  override fun execute(params: Unit): UserLocationInfo {
    // lat and lng are both null while the repository holds no fix.
    return UserLocationInfo(
        isInPark = userLocationRepository.isUserInCurrentPark(),
        lat = userLocationRepository.getUserLocation()?.latitude,
        lng = userLocationRepository.getUserLocation()?.longitude
    )
  }

  operator fun invoke() = execute(Unit)
}
