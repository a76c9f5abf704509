/*
 * Use case that passes a point of interest to the URL repository and returns its result unchanged.
 */
package com.belmemex.mobile.domain.interactor.url

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.UrlRepository

import javax.inject.Inject

class GetMFOUrl @Inject constructor(
    private val urlRepository: UrlRepository
) : BaseUseCase<PointOfInterest, String>() {

    override fun execute(params: PointOfInterest) = urlRepository.getMFOUrl(params)

}
