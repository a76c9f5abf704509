/*
 * Converts a cached availability row into the domain PoiAvailability: the wait-time columns become
 * an AttractionWaitTime only when a usable wait or a status is present, and the stored JSON list
 * of show times is decoded with Moshi into ShowAvailability.
 */
package com.belmemex.mobile.data.mapper.poi.cache

import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.AttractionWaitTime
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.model.park.ShowAvailability
import com.belmemex.mobile.domain.model.park.ShowTime
import com.belmemex.mobile.util.extensions.nullIfBlank
import com.belmemex.mobile.util.extensions.nullIfNegative
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

class PoiAvailabilityEntityMapper @Inject constructor(private val moshi: Moshi) : Mapper<PoiAvailabilityEntity, PoiAvailability>() {

    override fun map(t: PoiAvailabilityEntity) = PoiAvailability(
        id = t.poiId,
        waitTime = if (!checkWaitTimeNull(t)) {
            AttractionWaitTime(
                waitTimeMinutes = t.waitTimeMinutes.nullIfNegative() ?: 0,
                status = t.poiStatus.nullIfBlank(),
                statusDisplay = t.poiStatusDisplay.nullIfBlank(),
                title = t.poiTitle,
                lastUpdateTime = t.lastWaitUpdateTime
            )
        } else null,
        showAvailability = t.showTimes?.let {
            // The parameterized List<ShowTime> type tells Moshi the element type. Nothing here
            // catches a parse exception, so malformed JSON propagates out of map.
            val type = Types.newParameterizedType(List::class.java, ShowTime::class.java)
            ShowAvailability(moshi.adapter<List<ShowTime>>(type).fromJson(it))
        },
    )

    /**
     * Returns true when there is neither a valid wait time nor a status.
     */
    private fun checkWaitTimeNull(entity: PoiAvailabilityEntity): Boolean {
        return entity.waitTimeMinutes.nullIfNegative() == null &&
                entity.poiStatus.isNullOrEmpty()
    }
}
