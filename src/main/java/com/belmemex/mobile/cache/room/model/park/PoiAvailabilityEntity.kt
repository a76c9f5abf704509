/*
 * Room row caching wait time, status and show times for one point of interest in one park on one
 * search date.
 */
package com.belmemex.mobile.cache.room.model.park

import androidx.room.Entity
import java.time.LocalDateTime

/**
 * With this three-part key, a second row for the same poi, date and park has the same key as the
 * first.
 */
@Entity(
    tableName = "poi_availability_table",
    primaryKeys = ["poiId", "searchDate", "parkId"]
)
data class PoiAvailabilityEntity(
    val poiId: String,
    val searchDate: LocalDateTime,
    val parkId: String,
    var waitTimeMinutes: Int? = null,
    var poiStatus: String? = null,
    var poiStatusDisplay: String? = null,
    var poiTitle: String? = null,
    var lastWaitUpdateTime: LocalDateTime? = null,
    var showTimes: String? = null
) {
    companion object {
        const val POI_AVAILABILITY_TABLE = "poi_availability"
        const val ENTITY_PARK_ID = "park_id"
        const val ID_PART_PARK_ID = "park_id"
        const val ENTITY_POI_ID = "poi_id"
        const val ID_PART_POI_ID = "poi_id"
        const val DATE = "search_date"
    }
}
