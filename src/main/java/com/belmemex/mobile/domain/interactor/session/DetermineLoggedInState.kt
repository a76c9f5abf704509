/*
 * Reports whether a user is logged in by asking the session repository synchronously, so callers
 * get a plain Boolean and not a stream.
 */
package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

class DetermineLoggedInState @Inject constructor(
    private val sessionRepository: SessionRepository
) : BaseUseCase<Unit, Boolean>() {

    // Determines if a user is logged in
    override fun execute(params: Unit): Boolean
        = sessionRepository.isLoggedIn()
}
