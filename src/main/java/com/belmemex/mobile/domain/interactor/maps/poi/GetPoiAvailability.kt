/*
 * Use case that streams availability for one point of interest as a Flowable, so more than one
 * value may arrive over time; Params names the park, the point and the date to query.
 */
package com.belmemex.mobile.domain.interactor.maps.poi

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import io.reactivex.rxjava3.core.Flowable
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * FlowableUseCase is implemented without a constructor call, so here it is an interface, unlike
 * SingleUseCase.
 */
class GetPoiAvailability @Inject constructor(private val repository: PointOfInterestRepository) : FlowableUseCase<GetPoiAvailability.Params, PoiAvailability> {
    override fun execute(params: Params): Flowable<PoiAvailability> {
        return repository.getPoiAvailability(params.parkId, params.poiId, params.queryDate)
    }

    data class Params(val parkId: String, val poiId: String, val queryDate: ZonedDateTime)
}
