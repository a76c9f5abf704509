/*
 * Triggers a cart refresh in the repository and returns Unit.
 */
package com.belmemex.mobile.domain.interactor.ecomm

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.EcommRepository

import javax.inject.Inject

class RefreshCart @Inject constructor(
    private val ecommRepository: EcommRepository
) : BaseUseCase<Unit, Unit>() {

    override fun execute(params: Unit) {
        // Whatever refreshCart returns is discarded; execute always yields Unit.
        ecommRepository.refreshCart()
    }
}
