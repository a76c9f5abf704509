/*
 * Exposes account details as a Flowable taken straight from the session repository, so subscribers
 * get whatever the repository emits, with no mapping or filtering here.
 */
package com.belmemex.mobile.domain.interactor.session.account

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.AccountDetails
import com.belmemex.mobile.domain.repository.SessionRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class GetAccountDetails @Inject constructor(
    private val sessionRepository: SessionRepository
) : FlowableUseCase<Unit, AccountDetails> {

    override fun execute(params: Unit): Flowable<AccountDetails> =
        sessionRepository.getAccountDetails()
}
