/*
 * Looks up the park for a latitude/longitude pair through the repository as a Maybe. It emits that
 * park's details, completes empty, or errors, as the repository's Maybe does.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.MaybeUseCase
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

class GetParkForLocation @Inject constructor(
    private val repository: ParkRepository
) : MaybeUseCase<GetParkForLocation.Params, ParkDetails>() {

    data class Params(val latitude: Double, val longitude: Double)

    override fun execute(params: Params): Maybe<ParkDetails> {
        return repository.getParkFromLocation(params.latitude, params.longitude)
    }
}
