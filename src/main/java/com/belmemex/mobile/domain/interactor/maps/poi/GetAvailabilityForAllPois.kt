/*
 * Use case that fetches availability for every point of interest at once, as one Single list from
 * the availability repository; it needs no input, so its parameter type is Unit.
 */
package com.belmemex.mobile.domain.interactor.maps.poi

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.repository.AvailabilityRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetAvailabilityForAllPois @Inject constructor(private val repository: AvailabilityRepository) :
    SingleUseCase<Unit, List<PoiAvailability>>() {
    override fun execute(params: Unit): Single<List<PoiAvailability>> {
        return repository.getAvailabilityForAllPois()
    }

    /**
     * Shortcut so callers need not pass Unit to execute.
     */
    fun invoke(): Single<List<PoiAvailability>> {
        return execute(Unit)
    }
}
