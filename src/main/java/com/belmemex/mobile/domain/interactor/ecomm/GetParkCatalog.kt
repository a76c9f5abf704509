/*
 * Streams a park's catalog items from the e-commerce repository for the given park ID.
 */
package com.belmemex.mobile.domain.interactor.ecomm

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.domain.repository.EcommRepository

import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

class GetParkCatalog @Inject constructor(
    private val ecommRepository: EcommRepository
) : FlowableUseCase<GetParkCatalog.Params, List<ParkCatalogItem>> {

    override fun execute(params: Params): Flowable<List<ParkCatalogItem>> {
        return ecommRepository.getParkCatalog(params.parkId, params.forceRefresh)
    }

    /**
     * parkId and forceRefresh, which defaults to false, pass unchanged to getParkCatalog; parkId
     * is not validated here.
     */
    data class Params(
        val parkId: String,
        val forceRefresh: Boolean = false
    )
}
