/*
 * Returns the repository's native sales channel string synchronously. invoke() lets callers write
 * useCase() instead of passing Unit to execute.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.repository.ParkRepository
import javax.inject.Inject

class GetNativeSalesChannelForCurrentPark @Inject constructor (
    private val repository: ParkRepository
) : BaseUseCase<Unit, String>() {
    override fun execute(params: Unit): String {
        return repository.getNativeSalesChannel()
    }

    operator fun invoke(): String {
        return execute(Unit)
    }
}
