/*
 * Maps a cached restaurant-hours row to the domain model and returns null instead of throwing if
 * construction fails. A failure is reported to SWLogger as an error message naming the entity, and
 * the throwable is recorded.
 */
package com.belmemex.mobile.data.mapper.poi

import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.RestaurantHours
import com.belmemex.mobile.reporting.SWLogger
import javax.inject.Inject

class RestaurantHoursEntityMapper @Inject constructor(
    val swLogger: SWLogger
) : Mapper<RestaurantHoursEntity, RestaurantHours?>() {

    override fun map(t: RestaurantHoursEntity): RestaurantHours? {
        return kotlin.runCatching {
            RestaurantHours(
                date = t.date,
                timeZone = t.timeZone,
                restaurantOpen = t.restaurantOpen,
                restaurantClose = t.restaurantClose
            )
        }.onFailure { throwable ->
            swLogger.logError("Failed to map: Restaurant Entity $t to Restaurant Hours", swLogger)
            swLogger.record(throwable, swLogger)
        }.getOrNull()
    }

}
