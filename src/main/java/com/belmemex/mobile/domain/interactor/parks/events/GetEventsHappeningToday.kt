/*
 * Wraps the repository's today's-events query as a use case. execute passes the park id and reload
 * flag from Params straight through and returns the repository's Flowable unchanged.
 */
package com.belmemex.mobile.domain.interactor.parks.events

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.repository.EventsRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class GetEventsHappeningToday @Inject constructor(
    private val repository: EventsRepository
) : FlowableUseCase<GetEventsHappeningToday.Params, List<ParkEvent>> {

    override fun execute(params: Params): Flowable<List<ParkEvent>> =
        repository.getEventsHappeningToday(params.parkId, params.forceReload)

    /**
     * forceReload defaults to false, so a reload is requested only when the caller sets it.
     */
    data class Params(
        val parkId: String,
        val forceReload: Boolean = false
    )
}
