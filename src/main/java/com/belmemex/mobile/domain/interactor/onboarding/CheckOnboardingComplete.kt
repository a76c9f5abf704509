/*
 * Use case that answers synchronously, with no Rx type, whether onboarding is marked complete in
 * the session repository.
 */
package com.belmemex.mobile.domain.interactor.onboarding

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

class CheckOnboardingComplete @Inject constructor(private val sessionRepository: SessionRepository) : BaseUseCase<Unit, Boolean>() {

    /**
     * Takes Unit, since the check needs no input.
     */
    override fun execute(params:  Unit): Boolean =
            sessionRepository.checkOnboardingComplete()

}
