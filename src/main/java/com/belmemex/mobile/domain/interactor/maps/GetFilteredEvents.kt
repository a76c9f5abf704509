/*
 * Runs a text search over a park's events by handing the park id and search string unchanged to
 * the events repository and returning its Single. The invoke shorthand packs both arguments into
 * Params and calls execute.
 */
package com.belmemex.mobile.domain.interactor.maps

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.repository.EventsRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GetFilteredEvents @Inject constructor(
    val repository: EventsRepository
) : SingleUseCase<GetFilteredEvents.Params, List<ParkEvent>>() {

    data class Params(
        val parkId: String,
        val searchString: String
    )

    /**
     * No trimming or empty-string check happens here; the repository decides what a blank search
     * returns.
     */
    override fun execute(params: Params): Single<List<ParkEvent>> {
        return repository.filteredSearch(
            parkId = params.parkId,
            searchString = params.searchString
        )
    }

    operator fun invoke(
        parkId: String,
        searchString: String
    ): Single<List<ParkEvent>> {
        return execute(
            Params(
                parkId,
                searchString
            )
        )
    }
}
