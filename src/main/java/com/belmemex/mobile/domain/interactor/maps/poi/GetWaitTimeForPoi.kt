/*
 * Use case that looks up the wait time for one point of interest as a Single Int.
 */
package com.belmemex.mobile.domain.interactor.maps.poi

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.repository.AvailabilityRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetWaitTimeForPoi @Inject constructor(private val repository: AvailabilityRepository) :
    SingleUseCase<String, Int>() {
    /**
     * The String goes to the repository unchanged, with no Params wrapper.
     */
    override fun execute(params: String): Single<Int> {
        return repository.getWaitTimeForPoi(params)
    }
}
