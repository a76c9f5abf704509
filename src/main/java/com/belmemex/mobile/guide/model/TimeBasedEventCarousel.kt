/*
 * Wraps the park events for one carousel; isSingleItem is true for exactly one event.
 */
package com.belmemex.mobile.guide.model

import com.belmemex.mobile.domain.model.park.ParkEvent

data class TimeBasedEventCarousel(
    val events: List<ParkEvent>
) {
    fun isSingleItem() = events.size == 1
}
