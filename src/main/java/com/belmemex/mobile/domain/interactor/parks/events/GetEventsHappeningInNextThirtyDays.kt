/*
 * Exposes the repository's query for park events in the next thirty days as a use case, with
 * Params carrying the park id and a reload flag.
 */
package com.belmemex.mobile.domain.interactor.parks.events

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.repository.EventsRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class GetEventsHappeningInNextThirtyDays @Inject constructor(
    private val repository: EventsRepository
) : FlowableUseCase<GetEventsHappeningInNextThirtyDays.Params, List<ParkEvent>> {

    override fun execute(params: Params): Flowable<List<ParkEvent>> =
        repository.getEventsHappeningInNextThirtyDays(params.parkId, params.forceReload)

    /**
     * Lets callers write useCase(parkId) with forceReload defaulting to false; it builds Params
     * and goes through execute, so both entry points reach the same repository call.
     */
    operator fun invoke(parkId: String, forceReload: Boolean = false): Flowable<List<ParkEvent>> =
        execute(Params(parkId = parkId, forceReload = forceReload))

    data class Params(
        val parkId: String,
        val forceReload: Boolean = false
    )
}
