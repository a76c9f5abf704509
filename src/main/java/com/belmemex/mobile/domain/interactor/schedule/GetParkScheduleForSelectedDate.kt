/*
 * Fetches the park schedule for the date GetSelectedDate returns, passing the reload flag straight
 * to the repository.
 */
package com.belmemex.mobile.domain.interactor.schedule

import com.belmemex.mobile.domain.interactor.SingleUseCase
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.repository.v2.schedule.Schedule
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetParkScheduleForSelectedDate @Inject constructor(
    private val getSelectedDate: GetSelectedDate,
    private val scheduleRepository: ScheduleRepository
) : SingleUseCase<GetParkScheduleForSelectedDate.Params, Schedule>() {

    /**
     * The date is read when execute is called, not when the returned Single is subscribed. A
     * Single kept and resubscribed later still uses the earlier date.
     */
    override fun execute(params: Params): Single<Schedule> {
        return scheduleRepository.getScheduleForDate(getSelectedDate.invoke(), params.forceReload)
    }

    operator fun invoke(forceReload: Boolean = false) = execute(Params(forceReload))

    data class Params(val forceReload: Boolean = false)
}
