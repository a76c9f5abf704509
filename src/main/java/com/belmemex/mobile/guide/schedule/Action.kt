/*
 * Two schedule requests: load the schedule, optionally forcing a reload, or save a chosen date.
 */
package com.belmemex.mobile.guide.schedule

import java.time.LocalDate

sealed class Action {
    data class GetSchedule(val forceReload: Boolean = false) : Action()
    data class SaveSelectedDate(val date: LocalDate) : Action()
}
