/*
 * Builds a schedule cache entity from a raw availability record plus park id and date, or returns
 * null. The mapping runs inside runCatching, so a missing required field aborts only that item:
 * item id, name, availabilityFor, start or end time. The failure is logged, and the caller gets
 * null instead of an exception.
 */
package com.belmemex.mobile.data.mapper.v2.schedule

import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.reporting.SWLogger
import java.time.Instant
import java.time.LocalDate
import java.util.Locale
import javax.inject.Inject

/**
 * Fallback status for a null remote status; it goes through lowercase like any status, so stored
 * statuses are always lowercase.
 */
private const val CLOSED = "closed"

class ScheduleItemRemoteMapper @Inject constructor(
    private val swLogger: SWLogger
) : Mapper<ScheduleItemEntityCreationParams, ScheduleItemEntity?>() {

    /**
     * Item and park ids are lowercased, so "ABC" is stored as "abc"; a null waitTime becomes 0
     * rather than failing.
     */
    override fun map(t: ScheduleItemEntityCreationParams): ScheduleItemEntity? {
        return runCatching {
            ScheduleItemEntity(
                itemId = t.availabilityIndexRemote.itemId!!.lowercase(),
                scheduleDate = t.scheduleDate,
                parkId = t.parkId.lowercase(),
                name = t.availabilityIndexRemote.name!!,
                imageUrl = t.availabilityIndexRemote.imageUrl.orEmpty(), // May be null, so default to empty.
                closedImageUrl = t.availabilityIndexRemote.closedImageUrl.orEmpty(), // May be null, so default to empty.
                availabilityFor = t.availabilityIndexRemote.availabilityFor!!,
                startTime = t.availabilityIndexRemote.availableFrom!!,
                endTime = t.availabilityIndexRemote.availableTo!!,
                waitTime = t.availabilityIndexRemote.waitTime ?: 0,
                status = (t.availabilityIndexRemote.status ?: CLOSED).lowercase(), // May be null. Default to closed.
            )
        }.onFailure {
            // The log line carries both the error message and the whole params object; getOrNull
            // then turns the failure into null.
            swLogger.logError("Error mapping ScheduleItem Remote to Entity - Error: ${it.message}, Item: $t", this)
        }.getOrNull()
    }
}
