/*
 * Streams the active user's annual passes from the e-commerce repository, looked up by the user's
 * email.
 */
package com.belmemex.mobile.domain.interactor.ecomm

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.domain.repository.EcommRepository

import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

class GetAnnualPasses @Inject constructor(
    private val userEmail: GetActiveUser,
    private val ecommRepository: EcommRepository
) : FlowableUseCase<GetAnnualPasses.Params, List<AnnualPass>> {

    override fun execute(params: Params): Flowable<List<AnnualPass>> {
        // A null from GetActiveUser becomes an empty string, so the blank check below covers both
        // cases.
        val email = userEmail().orEmpty()
        return if (email.isBlank()) {
            // Without a usable email, emit one empty list and complete, never calling the
            // repository.
            Flowable.just(emptyList())
        } else {
            ecommRepository.getAnnualPasses(email, params.forceRefresh)
        }
    }

    data class Params(val forceRefresh: Boolean = false)
}
