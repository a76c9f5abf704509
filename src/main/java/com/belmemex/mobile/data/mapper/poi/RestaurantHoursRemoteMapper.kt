/*
 * Converts a remote restaurant-hours record into a cache row, with every time resolved in the
 * record's own time zone.
 */
package com.belmemex.mobile.data.mapper.poi

import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.park.RestaurantHoursRemote
import java.time.Instant
import java.time.ZoneId
import java.util.TimeZone
import javax.inject.Inject

class RestaurantHoursRemoteMapper @Inject constructor() :
    Mapper<RestaurantHoursRemote, RestaurantHoursEntity?>() {

    override fun map(t: RestaurantHoursRemote): RestaurantHoursEntity? {
        // Any parse or missing-value failure maps to null
        return kotlin.runCatching {
            // An unrecognized zone id makes ZoneId.of throw, which gives a null result.
            val zoneId = ZoneId.of(t.timeZone)
            // The date is taken from the opening instant only. For example, an opening at 22:00
            // local and a closing at 01:00 local keep the opening day's date, with the close time
            // earlier than the open time.
            RestaurantHoursEntity(
                attractionId = t.attractionId!!,
                date = Instant.parse(t.restaurantOpen).atZone(zoneId).toLocalDate(),
                timeZone = TimeZone.getTimeZone(zoneId),
                restaurantOpen = Instant.parse(t.restaurantOpen).atZone(zoneId).toLocalTime(),
                restaurantClose = Instant.parse(t.restaurantClose).atZone(zoneId).toLocalTime(),
            )
        }.getOrNull()
    }

}
