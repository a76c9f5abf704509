/*
 * Streams the selected park id, checking it against each emitted park list. A stored id missing
 * from the list is replaced by the first park's id, or by empty text if there are no parks, and
 * the stored value is then streamed again.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class GetSelectedParkId @Inject constructor(
    private val repository: ParkRepository
) : FlowableUseCase<Unit, String> {
    override fun execute(params: Unit): Flowable<String> {
        return repository.getAllParks().flatMap { parks ->
            repository.getSelectedParkId().flatMap {
                // An empty stored id skips the check and is emitted as is.
                if (it.isNotEmpty() && parks.none { park -> park.parkId == it }) {
                    // blockingAwait holds the emitting thread until the selection is saved, so the
                    // re-read below starts only after the save completes.
                    repository.selectPark(getFirstPark(parks)).blockingAwait()
                    repository.getSelectedParkId()
                } else {
                    Flowable.just(it)
                }
            }
        }
    }

    private fun getFirstPark(parks: List<Park>): String {
        return parks.firstOrNull()?.parkId.orEmpty()
    }

    operator fun invoke(): Flowable<String> {
        return execute(Unit)
    }
}
