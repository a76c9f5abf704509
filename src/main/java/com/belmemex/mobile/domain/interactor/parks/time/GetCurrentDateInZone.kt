/*
 * Use case that gives midnight at the start of the current day in a given time zone. It can be
 * called with a TimeZone through invoke, or with Params.
 */
package com.belmemex.mobile.domain.interactor.parks.time

import com.belmemex.mobile.domain.interactor.BaseUseCase
import java.time.ZonedDateTime
import java.util.TimeZone
import javax.inject.Inject

class GetCurrentDateInZone @Inject constructor() :
    BaseUseCase<GetCurrentDateInZone.Params, ZonedDateTime>() {

    override fun execute(params: Params): ZonedDateTime {
        // The date and zone come from the current moment, and only the clock fields are zeroed.
        // For example, 15:42:07.3 in that zone becomes 00:00:00.0 on the same date.
        return ZonedDateTime.now(params.timeZone.toZoneId())
                .withHour(0)
                .withMinute(0)
                .withSecond(0)
                .withNano(0)
    }

    operator fun invoke(timeZone: TimeZone): ZonedDateTime {
        return execute(Params(timeZone))
    }

    data class Params(
            val timeZone: TimeZone
    )
}
