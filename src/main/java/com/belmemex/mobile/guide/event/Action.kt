/*
 * Defines two action types: load an event by id, or fetch date-times for an event.
 */
package com.belmemex.mobile.guide.event

sealed class Action {
    data class LoadEvent(val id: String): Action()
    data class GetEventDateTimes(val eventId: String): Action()
}
