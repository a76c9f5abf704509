/*
 * Produces a one-shot list of the selected park's events that fall on the selected date. It takes
 * the first selected park id, reads the repository's events without forcing a reload, and filters
 * them by date. Failures at either step become fallback values instead of errors.
 */
package com.belmemex.mobile.domain.interactor.parks.events

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.repository.EventsRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetEventsHappeningOnSelectedDate @Inject constructor(
    private val repository: EventsRepository,
    private val getSelectedParkId: GetSelectedParkId,
    private val getSelectedDate: GetSelectedDate
) : SingleUseCase<Unit, List<ParkEvent>>() {

    override fun execute(params: Unit): Single<List<ParkEvent>> {
        return getSelectedParkId()
            .firstOrError()
            .onErrorReturnItem("")
            .flatMap { parkId ->
                repository.getParkEvents(parkId, forceReload = false)
                    .firstOrError()
                    .map { events ->
                        events.filter { it.isHappeningOnSelectedDate(getSelectedDate()) }
                    }
                    .onErrorReturnItem(emptyList())
            }
    }

    operator fun invoke(): Single<List<ParkEvent>> =
        execute(Unit)
}
