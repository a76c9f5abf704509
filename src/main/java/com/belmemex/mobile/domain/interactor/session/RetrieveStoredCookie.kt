/*
 * Returns the stored session cookie from the repository synchronously, or null when the repository
 * gives none; invoke() is shorthand for execute(Unit).
 */
package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

class RetrieveStoredCookie @Inject constructor(
    private val sessionRepository: SessionRepository
) : BaseUseCase<Unit, String?>() {

    override fun execute(params: Unit): String? =
        sessionRepository.retrieveSessionCookie()

    operator fun invoke(): String? = execute(Unit)
}
