/*
 * Holds schedule mapping helpers. One turns a park attraction into a closed schedule item whose
 * type and times depend on the attraction's concrete type. The other walks an inclusive range of
 * dates.
 */
package com.belmemex.mobile.data.mapper.v2.schedule

import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkHoursAttraction
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityFor
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityStatus
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import java.time.LocalDate
import java.time.ZoneId

/**
 * Item type follows the runtime type, and anything unmatched counts as a product. Points of
 * interest get only a start time, and park events get start and end times from today's dates. Each
 * time is resolved to an instant in the park's zone, and status is always Closed.
 */
fun IParkAttraction.toScheduleItem(parkZoneId: ZoneId): ScheduleItem =
    ScheduleItem(
        itemId = id,
        name = name,
        imageUrl = imageUrl.orEmpty(),
        closedImageUrl = closedImageUrl.orEmpty(),
        itemType = when (this) {
            is PointOfInterest -> AvailabilityFor.Shows
            is ParkEvent -> AvailabilityFor.Events
            is ParkHoursAttraction -> AvailabilityFor.Parks
            else -> AvailabilityFor.Products
        },
        startTime = when (this) {
            is PointOfInterest -> startTime?.atZone(parkZoneId)?.toInstant()
            is ParkEvent -> today?.startDate?.atZone(parkZoneId)?.toInstant()
            else -> null
        },
        endTime = when (this) {
            is ParkEvent -> today?.endDate?.atZone(parkZoneId)?.toInstant()
            else -> null
        },
        status = AvailabilityStatus.Closed
    ).apply {
        // Keeps a reference to the source attraction on the created item.
        this.attraction = this@toScheduleItem
    }

/**
 * Lazily yields every date from the receiver through endDate, with both ends included. For
 * example, day 1 to day 3 yields three dates, and a start after endDate yields nothing.
 */
fun LocalDate.datesUntilInclusive(endDate: LocalDate): Sequence<LocalDate> = sequence {
    var currentDate = this@datesUntilInclusive
    while (!currentDate.isAfter(endDate)) {
        yield(currentDate)
        currentDate = currentDate.plusDays(1)
    }
}
