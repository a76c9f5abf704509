/*
 * Wraps the repository's full park-event query as a use case. execute forwards the park id and
 * reload flag from Params and returns the repository's Flowable of event lists untouched.
 */
package com.belmemex.mobile.domain.interactor.parks.events

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.repository.EventsRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class GetParkEvents @Inject constructor(
    private val repository: EventsRepository
) : FlowableUseCase<GetParkEvents.Params, List<ParkEvent>> {

    override fun execute(params: Params): Flowable<List<ParkEvent>> =
        repository.getParkEvents(params.parkId, params.forceReload)

    /**
     * Omitting forceReload passes false to the repository.
     */
    data class Params(
        val parkId: String,
        val forceReload: Boolean = false
    )
}
