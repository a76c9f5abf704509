/*
 * Contract for loading one date's Schedule asynchronously; callers that omit forceReload pass
 * false.
 */
package com.belmemex.mobile.domain.repository.v2.schedule

import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface ScheduleRepository {
    fun getScheduleForDate(
        date: LocalDate,
        forceReload: Boolean = false
    ): Single<Schedule>
}
