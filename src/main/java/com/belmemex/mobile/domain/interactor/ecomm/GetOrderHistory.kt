/*
 * Streams order history for a given email, wrapped in Resource, by delegating straight to the
 * repository.
 */
package com.belmemex.mobile.domain.interactor.ecomm

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.ecomm.Order
import com.belmemex.mobile.domain.repository.EcommRepository

import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

class GetOrderHistory @Inject constructor(
    private val ecommRepository: EcommRepository
) : FlowableUseCase<GetOrderHistory.Params, Resource<List<Order>>> {

    override fun execute(params: Params): Flowable<Resource<List<Order>>> {
        return ecommRepository.getOrderHistory(params.email, params.batchSize, params.forceRefresh)
    }

    /**
     * batchSize defaults to null and forceRefresh to false; both pass unchanged to
     * getOrderHistory, and email is not checked for blankness here.
     */
    data class Params(
        val email: String,
        val batchSize: Int? = null,
        val forceRefresh: Boolean = false
    )
}
