/*
 * Persists the chosen date through the repository as a Completable. GetSelectedDate and
 * GetParkSchedule read the date back from the same repository.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.CompletableUseCase
import com.belmemex.mobile.domain.repository.ParkRepository
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDate
import javax.inject.Inject

class SaveSelectedDate @Inject constructor(
    private val repository: ParkRepository
) : CompletableUseCase<LocalDate>() {
    override fun execute(params: LocalDate): Completable {
        return repository.saveSelectedDate(params)
    }
}
