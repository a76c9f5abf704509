/*
 * Wraps the events repository's add-on lookup as a use case. execute passes the park and catalog
 * identifiers from Params through unchanged and returns the repository's Flowable of add-on lists
 * as is.
 */
package com.belmemex.mobile.domain.interactor.parks.events

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.AddOn
import com.belmemex.mobile.domain.repository.EventsRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class GetEventAddOns @Inject constructor(
    private val repository: EventsRepository
) : FlowableUseCase<GetEventAddOns.Params, List<AddOn>> {

    override fun execute(params: Params): Flowable<List<AddOn>> =
        repository.getAddOns(params.parkId, params.catalogId)

    data class Params(
        val parkId: String,
        val catalogId: String
    )
}
