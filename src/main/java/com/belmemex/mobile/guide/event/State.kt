/*
 * States an event screen can be in: loading, a loaded event, a load error with an optional cause,
 * or a list of upcoming dates.
 */
package com.belmemex.mobile.guide.event

import com.belmemex.mobile.domain.model.park.FutureDates
import com.belmemex.mobile.domain.model.park.ParkEvent

sealed class State {
    object Loading : State()

    data class EventLoaded(
        val event: ParkEvent
    ) : State()

    data class EventLoadError(val err: Throwable? = null) : State()

    data class EventDateTimesLoaded(
        val eventDateTimes: List<FutureDates>
    ) : State()
}
