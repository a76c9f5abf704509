/*
 * Turns one park availability response into a list of per-POI cache rows, merging show times and
 * wait times by POI id. Show entries are handled first, and each one becomes a row whose show
 * times are stored as JSON through the injected show-time mapper and a Moshi list adapter. Wait
 * entries then either update the matching row in place or add a new row, so the show pass must run
 * before the wait pass. Every row is stamped with the current local time as its search date.
 */
package com.belmemex.mobile.data.mapper.poi

import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.ShowTime
import com.belmemex.mobile.remote.model.park.ParkAvailabilityResponse
import com.belmemex.mobile.remote.model.park.ShowTimeResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDateTime
import javax.inject.Inject

class ParkAvailabilityResponseMapper @Inject constructor(
    private val moshi: Moshi,
    private val showTimeResponseMapper: Mapper<@JvmSuppressWildcards ShowTimeResponse, @JvmSuppressWildcards ShowTime>
) : Mapper<ParkAvailabilityResponse, @JvmSuppressWildcards List<PoiAvailabilityEntity>>() {

    override fun map(t: ParkAvailabilityResponse): List<PoiAvailabilityEntity> {
        val list = mutableListOf<PoiAvailabilityEntity>()
        val type = Types.newParameterizedType(List::class.java, ShowTime::class.java)
        val adapter = moshi.adapter<List<ShowTime>>(type)

        t.showTimes.forEach {
            // A null show-time list leaves the column null, not an empty JSON array.
            val poiAvailability =
                PoiAvailabilityEntity(
                    poiId = it.id,
                    parkId = t.parkId,
                    searchDate = LocalDateTime.now(),
                    showTimes = it.showTimes?.let { showTimes ->
                        adapter.toJson(showTimeResponseMapper.mapList(showTimes))
                    })

            list.add(poiAvailability)
        }

        // Merge wait times into existing show entries, or add new entries for attractions without shows
        t.waitTimes.forEach {
            // find returns the first match, so if two show entries share an id, only the first
            // gets the wait data. For example, show ids A and B with wait ids B and C give rows A,
            // B (with its wait fields) and C.
            val poiAvailability = list.find { poi -> poi.poiId == it.id }

            if (poiAvailability != null) {
                apply {
                    // The existing entity is changed in place, so it keeps its position in the
                    // list.
                    poiAvailability.apply {
                        waitTimeMinutes = it.waitTimeMinutes
                        poiStatus = it.status
                        poiStatusDisplay = it.statusDisplay
                        poiTitle = it.title
                        lastWaitUpdateTime = it.lastUpdateTime
                    }
                }
            } else {
                val newPoi =
                    PoiAvailabilityEntity(
                        poiId = it.id,
                        parkId = t.parkId,
                        searchDate = LocalDateTime.now(),
                        waitTimeMinutes = it.waitTimeMinutes,
                        poiStatus = it.status,
                        poiStatusDisplay = it.statusDisplay,
                        poiTitle = it.title,
                        lastWaitUpdateTime = it.lastUpdateTime)
                list.add(newPoi)
            }
        }
        return list
    }

}
