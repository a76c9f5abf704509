/*
 * Runs a text search over a park's points of interest by passing the park id and search string
 * unchanged to the repository and returning its Single. The invoke shorthand wraps both arguments
 * in Params and delegates to execute.
 */
package com.belmemex.mobile.domain.interactor.maps

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.PointOfInterestRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class GetFilteredPois @Inject constructor(
    val repository: PointOfInterestRepository
) : SingleUseCase<GetFilteredPois.Params, List<PointOfInterest>>() {

    data class Params(
        val parkId: String,
        val searchString: String
    )

    /**
     * The search string is not trimmed or validated here, so a blank query reaches the repository
     * as is.
     */
    override fun execute(params: Params): Single<List<PointOfInterest>> {
        return repository.filteredSearch(
            parkId = params.parkId,
            searchString = params.searchString
        )
    }

    operator fun invoke(
        parkId: String,
        searchString: String
    ): Single<List<PointOfInterest>> {
        return execute(
            Params(
                parkId,
                searchString
            )
        )
    }
}
