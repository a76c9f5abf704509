/*
 * Both invoke overloads wrap their flag in Params and go through execute, which passes refresh on
 * to retrieveSessionToken. The token it returns may be null.
 */
package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

/**
 * Retrieves the session JWT from the repository, optionally asking for a refresh.
 */
class RetrieveJwt @Inject constructor(
    private val sessionRepository: SessionRepository
) : BaseUseCase<RetrieveJwt.Params, String?>() {
    override fun execute(params: Params): String? = with(params) {
        sessionRepository.retrieveSessionToken(refresh)
    }

    /**
     * Defaults to Params(false), so no refresh is requested.
     */
    operator fun invoke(): String? = execute(Params(false))

    operator fun invoke(refresh: Boolean): String? = execute(Params(refresh))

    data class Params(val refresh: Boolean)
}
