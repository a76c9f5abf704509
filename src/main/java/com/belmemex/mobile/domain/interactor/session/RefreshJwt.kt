/*
 * Synchronously asks the session repository to refresh its token when the repository judges that
 * necessary; nothing is returned to the caller.
 */
package com.belmemex.mobile.domain.interactor.session

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

class RefreshJwt @Inject constructor(
    private val sessionRepository: SessionRepository
) : BaseUseCase<Unit, Unit>() {
    override fun execute(params: Unit) {
        sessionRepository.refreshTokenIfNecessary()
    }

    operator fun invoke() {
        execute(Unit)
    }
}
