/*
 * Exposes a park's full point-of-interest list as a stream of Resource values from the repository.
 * Both invoke overloads build Params and go through execute, which passes the three fields by name
 * to the repository.
 */
package com.belmemex.mobile.domain.interactor.maps

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.PointOfInterestRepository

import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

/**
 * Use Case for retrieving all POI information of a park.
 */
class GetAllPoi @Inject constructor(
    private val poiRepository: PointOfInterestRepository
) : FlowableUseCase<GetAllPoi.Params, Resource<List<PointOfInterest>>> {

    /**
     * Both flags default to false, so the one-argument invoke asks for neither availability nor a
     * reload.
     */
    data class Params(
        val parkId: String,
        val includeAvailability: Boolean = false,
        val forceReload: Boolean = false
    )

    override fun execute(params: Params): Flowable<Resource<List<PointOfInterest>>> {
        return poiRepository.getAllPointsOfInterest(
            parkId = params.parkId,
            forceReload = params.forceReload,
            includeAvailability = params.includeAvailability
        )
    }

    operator fun invoke(parkId: String) = execute(Params(parkId))

    /**
     * Arguments are passed by position here, so their order must match the Params constructor:
     * includeAvailability before forceReload.
     */
    operator fun invoke(
        parkId: String,
        includeAvailability: Boolean,
        forceReload: Boolean
    ) = execute(
        Params(
            parkId,
            includeAvailability,
            forceReload
        )
    )

    // Copies the `Resource`, replacing only its data portion.
    private fun Resource<List<PointOfInterest>>.withModifiedData(
        newData: List<PointOfInterest>
    ): Resource<List<PointOfInterest>> {
        return copy(data = newData)
    }
}
