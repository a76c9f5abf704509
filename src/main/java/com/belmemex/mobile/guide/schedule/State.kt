/*
 * Lists the states the schedule view model emits: the outcome of saving a date and of loading a
 * schedule, where a failure may still carry schedule data.
 */
package com.belmemex.mobile.guide.schedule

import com.belmemex.mobile.domain.model.park.ParkSchedule

sealed class State {
    data object SelectedDateSaved : State()
    data object SelectedDateSaveFailed : State()
    data class ScheduleUpdated(val schedule: ParkSchedule?, val hasErrors: Boolean = false) :
        State()

    data class ScheduleFailed(
        val error: Throwable? = null,
        val scheduleWithErrors: ParkSchedule? = null
    ) : State()
}
