/*
 * Use case that writes the onboarding-complete flag to the session repository synchronously;
 * CheckOnboardingComplete reads the same flag back.
 */
package com.belmemex.mobile.domain.interactor.onboarding

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.SessionRepository
import javax.inject.Inject

class SetOnboardingComplete @Inject constructor(private val sessionRepository: SessionRepository) : BaseUseCase<SetOnboardingComplete.Params, Unit>() {

    /**
     * The inferred return type comes from setOnboardingComplete and must fit the declared Unit
     * result.
     */
    override fun execute(params:  Params) = sessionRepository.setOnboardingComplete(params.complete)

    data class Params(val complete: Boolean)
}
