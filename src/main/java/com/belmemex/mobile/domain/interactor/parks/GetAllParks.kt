/*
 * Exposes the repository's stream of every park as a use case that takes no input. Each emitted
 * park list is passed through without filtering or mapping.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class GetAllParks @Inject constructor(
    private val repository: ParkRepository
) : FlowableUseCase<Unit, List<Park>> {

    override fun execute(params: Unit): Flowable<List<Park>> {
        return repository.getAllParks()
    }
}
