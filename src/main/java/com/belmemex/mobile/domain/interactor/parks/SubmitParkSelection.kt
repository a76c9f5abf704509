/*
 * Records the park with the given id as the selected one through the repository. GetSelectedParkId
 * may later replace it if the id is missing from the park list.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.CompletableUseCase
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class SubmitParkSelection @Inject constructor(
    private val repository: ParkRepository
) : CompletableUseCase<SubmitParkSelection.Params>() {
    
    data class Params(val parkId: String)

    override fun execute(params: Params): Completable {
        return repository.selectPark(params.parkId)
    }
}
