/*
 * Returns the current user as a String taken straight from the session repository, and the
 * no-argument invoke lets callers write getActiveUser() without passing Unit.
 */
package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.UseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

class GetActiveUser @Inject constructor(
    private val sessionRepository: SessionRepository
) : UseCase<Unit, String> {

    // If a user is logged in, retrieve the username.
    override fun execute(params: Unit): String
        = sessionRepository.getCurrentUser()

    operator fun invoke(): String = execute(Unit)
}
