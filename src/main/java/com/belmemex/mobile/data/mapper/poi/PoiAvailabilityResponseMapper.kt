/*
 * Converts a single POI availability response into one cache row. The wait fields are read from
 * the nested waitTimes object, and each becomes null when that object is absent. The search date
 * is the current local time.
 */
package com.belmemex.mobile.data.mapper.poi

import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.ShowTime
import com.belmemex.mobile.remote.model.park.PoiAvailabilityResponse
import com.belmemex.mobile.remote.model.park.ShowTimeResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDateTime
import javax.inject.Inject

class PoiAvailabilityResponseMapper @Inject constructor(
    private val moshi: Moshi,
    private val showTimeResponseMapper: Mapper<@JvmSuppressWildcards ShowTimeResponse, @JvmSuppressWildcards ShowTime>
) : Mapper<PoiAvailabilityResponse, PoiAvailabilityEntity>() {

    override fun map(t: PoiAvailabilityResponse): PoiAvailabilityEntity {
        val type = Types.newParameterizedType(List::class.java, ShowTime::class.java)
        val adapter = moshi.adapter<List<ShowTime>>(type)
        return PoiAvailabilityEntity(
            poiId = t.poiId,
            parkId = t.parkId,
            waitTimeMinutes = t.waitTimes?.waitTimeMinutes,
            poiStatus = t.waitTimes?.status,
            poiStatusDisplay = t.waitTimes?.statusDisplay,
            poiTitle = t.waitTimes?.title,
            searchDate = LocalDateTime.now(),
            showTimes = t.showTimes?.let {
                // A missing showTimes wrapper leaves the column null, while a wrapper whose inner
                // list is null is stored as an empty JSON array.
                adapter.toJson(showTimeResponseMapper.mapList(it.showTimes ?: listOf()))
            },
            lastWaitUpdateTime = t.waitTimes?.lastUpdateTime
        )
    }

}
