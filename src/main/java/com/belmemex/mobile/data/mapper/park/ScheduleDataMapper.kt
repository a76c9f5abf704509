/*
 * Builds the schedule screen's ScheduleData from a park schedule and the date returned by
 * GetSelectedDate. It produces sorted events, a date picker list, formatted open and close times,
 * the next opening time and distinct event filters. Open and close times come from the selected
 * date's daily park hours. Where those are missing, they fall back to the first schedule slot that
 * holds an OPEN or CLOSE attraction. The three formatters are lazy, so each is built on first use
 * and then reused by every later map call on this instance.
 */
package com.belmemex.mobile.data.mapper.park

import com.belmemex.mobile.data.mapper.v2.schedule.datesUntilInclusive
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.model.park.HorizontalDatePickerModel
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkHours
import com.belmemex.mobile.domain.model.park.ParkHoursAttraction.ParkHoursAttractionType
import com.belmemex.mobile.domain.model.park.ParkSchedule
import com.belmemex.mobile.domain.model.park.ScheduleData
import com.belmemex.mobile.domain.model.park.ScheduleDataMapRequest
import com.belmemex.mobile.domain.model.park.ScheduleTimeSlot
import com.belmemex.mobile.util.ParkUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class ScheduleDataMapper @Inject constructor(
    private val getSelectedDate: GetSelectedDate
) : Mapper<ScheduleDataMapRequest, ScheduleData>() {
    private val timeFormatter by lazy {
        DateTimeFormatter.ofPattern(HOUR_FORMAT)
    }

    private val oldDateFormatter by lazy {
        DateTimeFormatter.ofPattern(OLD_DATE_FORMAT)
    }

    private val dateFormatter by lazy {
        DateTimeFormatter.ofPattern(DATE_FORMAT)
    }

    override fun map(t: ScheduleDataMapRequest): ScheduleData {
        val parkSchedule = t.parkSchedule

        // originDate anchors the picker range and the one-year calendar limit, and it is the date
        // flagged as the swo date in the picker.
        val originDate = ParkUtils.swoBusinessDate
        val selectedDate = getSelectedDate()

        // Events with a null start date sort first. A null events list yields an empty list, so
        // isSingleItem is then false.
        val events = parkSchedule.events?.sortedBy { it.today?.startDate } ?: listOf()
        // The picker runs from originDate through the same day twelve months later, both ends
        // included, so it has about 366 entries.
        val datePickerMaxDate = originDate.plusMonths(DATE_RANGE_MONTHS)
        val datePickerHorizontal = generateDatesList(
            startDate = originDate,
            endDate = datePickerMaxDate,
            selectedDate = selectedDate,
            swoDate = originDate
        )
        val parkHours = findSelectedDateParkHours(parkSchedule, selectedDate)
        // openAt and closeAt fall back independently, so one can come from park hours while the
        // other comes from a schedule slot.
        val openAt = (parkHours?.openTime ?: firstOpenAttractionTimeInSchedule(parkSchedule)?.time)
        val closeAt = (parkHours?.closesAt ?: firstCloseAttractionTimeInSchedule(parkSchedule)?.time)


        val openTime = openAt?.let { timeFormatter.format(it) } ?: ""
        val closeTime = closeAt?.let { timeFormatter.format(it) } ?: ""
        // A single missing time marks the park closed, even when the other time is known.
        val isParkClosed = openTime.isEmpty() || closeTime.isEmpty()

        // When the park is closed, report the opening time of the next listed day instead
        val nextOpenAt =
            if (isParkClosed) {
                // This looks for a day after the schedule's own date, not after selectedDate. It
                // yields null when dailyParkHours is null or no later day is listed.
                parkSchedule.dailyParkHours?.firstOrNull { it.date.isAfter(parkSchedule.date) }?.openTime
            } else {
                openAt
            }

        // Filters keep ParkEvent attractions in slot order, and only the first event seen for each
        // title survives.
        val filteredEventList = parkSchedule.schedule
            .asSequence()
            .flatMap { it.items.asSequence() }
            .map { it.attraction }
            .filterIsInstance<ParkEvent>()
            .distinctBy { it.title }
            .toList()

        // isParkHoursGiven is always the inverse of isParkClosed. hasSchedule is true when either
        // events or slots exist, even if the park is closed.
        return ScheduleData(
            showEvents = parkSchedule.events.isNullOrEmpty().not(),
            sortedEvents = events,
            isSingleItem = events.size == 1,
            datesList = ArrayList(datePickerHorizontal),
            lastDateForCalendar = originDate.plusYears(1),
            openTime = openTime,
            closeTime = closeTime,
            currentDate = oldDateFormatter.format(parkSchedule.date),
            selectedDate = dateFormatter.format(selectedDate),
            selectedDateObj = selectedDate,
            filters = filteredEventList,
            isParkHoursGiven = openTime.isNotEmpty() && closeTime.isNotEmpty(),
            hasSchedule = parkSchedule.events.isNullOrEmpty().not() || parkSchedule.schedule.isNotEmpty(),
            nextOpenDay = nextOpenAt,
        )
    }
    private fun generateDatesList(
        startDate: LocalDate,
        endDate: LocalDate,
        selectedDate: LocalDate,
        swoDate: LocalDate
    ): List<HorizontalDatePickerModel> {
        // If selectedDate lies outside the range, no entry is marked selected.
        return startDate.datesUntilInclusive(endDate)
            .map { HorizontalDatePickerModel(it, it == selectedDate, swoDate == it) }
            .toList()
    }
    private fun findSelectedDateParkHours(parkSchedule: ParkSchedule, selectedDate: LocalDate): ParkHours? {
        // This needs an exact date match and returns null when the list is null or has no entry
        // for that day.
        return parkSchedule.dailyParkHours?.firstOrNull { it.date == selectedDate }
    }
    private fun firstOpenAttractionTimeInSchedule(parkSchedule: ParkSchedule): ScheduleTimeSlot? {
        return firstAttractionOpenOrCloseTimeInSchedule(parkSchedule, ParkHoursAttractionType.OPEN)
    }
    private fun firstCloseAttractionTimeInSchedule(parkSchedule: ParkSchedule): ScheduleTimeSlot? {
        return firstAttractionOpenOrCloseTimeInSchedule(parkSchedule, ParkHoursAttractionType.CLOSE)
    }
    private fun firstAttractionOpenOrCloseTimeInSchedule(parkSchedule: ParkSchedule, parkHoursAttractionType: ParkHoursAttractionType): ScheduleTimeSlot? {
        // It returns the whole slot, whose time the caller reads. A null attraction never matches.
        return parkSchedule.schedule.firstOrNull { it.items.any { scheduleItem -> scheduleItem.attraction?.type == parkHoursAttractionType } }
    }
}
