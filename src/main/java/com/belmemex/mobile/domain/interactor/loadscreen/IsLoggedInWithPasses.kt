/*
 * Answers whether the user is signed in and holds at least one annual pass whose status orders
 * below EXPIRED. The login check runs first and returns false without fetching passes when signed
 * out.
 */
package com.belmemex.mobile.domain.interactor.loadscreen

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.util.AnnualPassStatus

import javax.inject.Inject

/**
 * Logic that determines if the user is logged in and has annual passes that are not expired.
 */
class IsLoggedInWithPasses @Inject constructor(
    private val isLoggedIn: DetermineLoggedInState,
    private val hasActivePasses: GetAnnualPasses
) : BaseUseCase<IsLoggedInWithPasses.Params, Boolean>() {

    data class Params(val forceRefresh: Boolean = false)

    override fun execute(params: Params): Boolean {
        if (!isLoggedIn()) return false

        /**
         * Blocks the calling thread until the pass stream emits once; a stream that completes
         * without emitting makes blockingFirst throw.
         */
        val result = hasActivePasses.execute(GetAnnualPasses.Params(params.forceRefresh))
            .blockingFirst()

        /**
         * An empty pass list yields false.
         */
        return result.any { pass ->
            pass.status < AnnualPassStatus.EXPIRED
        }
    }

    operator fun invoke(): Boolean {
        return execute(Params())
    }
}
