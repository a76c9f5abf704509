/*
 * Reads the currently selected date synchronously from the repository. GetParkSchedule calls it
 * through invoke() each time it needs the date.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.interactor.UseCase
import com.belmemex.mobile.domain.repository.ParkRepository
import java.time.LocalDate
import javax.inject.Inject

class GetSelectedDate @Inject constructor(
    private val repository: ParkRepository
) : UseCase<Unit, LocalDate> {

    override fun execute(params: Unit): LocalDate {
        return repository.getSelectedDate()
    }

    operator fun invoke(): LocalDate {
        return execute(Unit)
    }
}
