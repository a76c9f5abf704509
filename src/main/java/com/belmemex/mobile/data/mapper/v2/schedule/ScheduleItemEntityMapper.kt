/*
 * Maps a cached schedule entity to the domain schedule item, converting the availability type and
 * status. If a conversion throws, the mapper logs the error and returns null.
 */
package com.belmemex.mobile.data.mapper.v2.schedule

import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity
import com.belmemex.mobile.data.utils.toAvailabilityFor
import com.belmemex.mobile.data.utils.toAvailabilityStatus
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.reporting.SWLogger
import javax.inject.Inject

class ScheduleItemEntityMapper @Inject constructor(
    private val swLogger: SWLogger
) : Mapper<ScheduleItemEntity, ScheduleItem?>() {
    /**
     * Ids are copied unchanged rather than lowercased, and the start and end times pass straight
     * through.
     */
    override fun map(t: ScheduleItemEntity): ScheduleItem? = runCatching {
        ScheduleItem(
            itemId = t.itemId,
            name = t.name,
            imageUrl = t.imageUrl,
            closedImageUrl = t.closedImageUrl,
            itemType = t.availabilityFor.toAvailabilityFor(),
            startTime = t.startTime,
            endTime = t.endTime,
            status = t.status.toAvailabilityStatus()
        )
    }.getOrElse {
        // The error message, the whole entity and this mapper are logged before null is returned.
        swLogger.logError(
            "Error mapping ScheduleItem Entity to Item - Error: ${it.message}, Item: $t",
            this
        )
        null
    }
}
