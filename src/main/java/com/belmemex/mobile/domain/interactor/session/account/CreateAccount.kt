/*
 * Passes the three Params fields to createNewAccount in the order username, password, marketing
 * flag, and hands back its Single unchanged, with no added error handling.
 */
package com.belmemex.mobile.domain.interactor.session.account

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.model.AccountCreation
import com.belmemex.mobile.domain.repository.SessionRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Creates an account using the supplied credentials.
 */
class CreateAccount @Inject constructor(
    private val repository: SessionRepository
) : SingleUseCase<CreateAccount.Params, AccountCreation>() {

    override fun execute(params: Params): Single<AccountCreation> =
        repository.createNewAccount(
            params.username,
            params.password,
            params.canSendEmailMarketing
        )

    /**
     * canSendEmailMarketing carries the user's marketing choice to the repository; the credentials
     * are passed as given, with no checks here.
     */
    data class Params(
        val username: String,
        val password: String,
        val canSendEmailMarketing: Boolean
        )
}
