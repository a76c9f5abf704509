/*
 * Streams the details of one point of interest by passing the park and POI ids to the repository
 * and returning its Flowable unchanged. There is no invoke shorthand, so callers build Params and
 * call execute directly.
 */
package com.belmemex.mobile.domain.interactor.maps

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.PointOfInterestRepository

import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

/**
 * GetPoiDetails Use Case for retrieving Point of Interest Details information.
 */
class GetPoiDetails @Inject constructor(
    private val poiRepository: PointOfInterestRepository
) : FlowableUseCase<GetPoiDetails.Params, PointOfInterest> {

    data class Params(
        val parkId: String,
        val poiId: String
    )

    override fun execute(params: Params): Flowable<PointOfInterest> =
        poiRepository.getPointOfInterest(parkId = params.parkId, pointOfInterestId = params.poiId)
}
