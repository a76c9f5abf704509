/*
 * Picks the park hours shown in the guide header, using today's hours when today is open and
 * otherwise the next open day. Both times are formatted for display.
 */
package com.belmemex.mobile.data.mapper.park

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.GuideHeaderData
import com.belmemex.mobile.domain.model.park.GuideHeaderMapRequest
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class ParkHoursGuideHeaderMapper @Inject constructor() :
    Mapper<GuideHeaderMapRequest, GuideHeaderData>() {
    override fun map(t: GuideHeaderMapRequest): GuideHeaderData {
        val hourFormat = DateTimeFormatter.ofPattern(HEADER_HOUR_FORMAT)
        val closesAt = t.parkDetails?.run {
            when {
                // The !! cannot fail, because this branch is reached only when todaysOpenHours is
                // non-null.
                todaysOpenHours?.isOpen == true -> todaysOpenHours!!
                else -> nextOpenDay
            }
        }
        // With no park details or no chosen hours, the header hides the hours. runCatching turns
        // any formatting failure into a null string.
        return GuideHeaderData(
            shouldShowParkHours = closesAt != null,
            parkHoursAsPerParkStatus = closesAt,
            formattedClosingTime = runCatching { hourFormat.format(closesAt?.closesAt) }.getOrNull(),
            formattedOpeningTime = runCatching { hourFormat.format(closesAt?.openTime) }.getOrNull(),
        )
    }
}

private const val HEADER_HOUR_FORMAT = "h:mm a, MMMM d"
