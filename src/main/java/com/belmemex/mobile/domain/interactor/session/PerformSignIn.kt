/*
 * Chains three steps in order: repository sign-in, then SwrveIdentifyUser, then
 * IsLoggedInWithPasses with true, and emits the Session that signIn produced. A failed sign-in
 * skips both follow-up calls.
 */
package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.interactor.analytics.SwrveIdentifyUser
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses
import com.belmemex.mobile.domain.model.Session
import com.belmemex.mobile.domain.repository.SessionRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Signs in with the given credentials and returns the resulting session.
 */
class PerformSignIn @Inject constructor(
    private val repository: SessionRepository,
    private val isLoggedInWithPasses: IsLoggedInWithPasses,
    private val swrveIdentifyUser: SwrveIdentifyUser
) : SingleUseCase<PerformSignIn.Params, Session>() {

    override fun execute(params: Params): Single<Session> =
        repository.signIn(params.username, params.password)
            .flatMap {
                // Errors from the identify call are turned into completion, so they never fail the
                // sign-in, and andThen re-emits the same Session once it finishes.
                swrveIdentifyUser(true)
                    .onErrorComplete()
                    .andThen(Single.just(it))
            }
            .doAfterSuccess { isLoggedInWithPasses(IsLoggedInWithPasses.Params(true)) }

    /**
     * Credentials passed unchanged to repository.signIn.
     */
    data class Params(val username: String, val password: String)

}
