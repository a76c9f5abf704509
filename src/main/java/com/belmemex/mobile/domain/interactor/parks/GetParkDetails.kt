/*
 * Streams park details, wrapped in Resource, for one park id straight from the repository. The
 * Params carry the id and whether to force a reload.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class GetParkDetails @Inject constructor(
    private val repository: ParkRepository
) : FlowableUseCase<GetParkDetails.Params, Resource<ParkDetails>> {

    data class Params(val parkId: String, val forceReload: Boolean = false)

    override fun execute(params: Params): Flowable<Resource<ParkDetails>> {
        return repository.getParkDetails(params.parkId, params.forceReload)
    }

    /**
     * Shortcut for the common case: it builds Params with forceReload left at its default of
     * false.
     */
    operator fun invoke(parkId: String): Flowable<Resource<ParkDetails>> {
        return execute(Params(parkId))
    }
}
