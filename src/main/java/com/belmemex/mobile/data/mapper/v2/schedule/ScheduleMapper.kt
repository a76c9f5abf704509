/*
 * Turns a Schedule into a ParkSchedule by zipping the events for the selected date with the park
 * hours for the next thirty days, all on the io scheduler. The zip combiner finds the park-hours
 * item among the schedule items and converts its instants to the park's local times. It groups the
 * other items into time slots by local start time and adds park-open and park-close markers to
 * those slots. The display values go into a ScheduleData that is attached to the resulting
 * ParkSchedule.
 */
package com.belmemex.mobile.data.mapper.v2.schedule

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningOnSelectedDate
import com.belmemex.mobile.domain.interactor.parks.time.isOnOrAfter
import com.belmemex.mobile.domain.model.park.HorizontalDatePickerModel
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkHours
import com.belmemex.mobile.domain.model.park.ParkHoursAttraction
import com.belmemex.mobile.domain.model.park.ParkSchedule
import com.belmemex.mobile.domain.model.park.ScheduleData
import com.belmemex.mobile.domain.model.park.ScheduleTimeSlot
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityRepositoryV2
import com.belmemex.mobile.domain.repository.v2.schedule.Schedule
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.reporting.SWLogger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Injected Mapper whose single output is a Single, so callers get the schedule asynchronously and
 * must subscribe to it.
 */
class ScheduleMapper @Inject constructor(
    private val availabilityRepository: AvailabilityRepositoryV2,
    private val eventsOnSelectedDate: GetEventsHappeningOnSelectedDate,
    private val getSelectedDate: GetSelectedDate,
    private val swLogger: SWLogger
) : Mapper<@JvmSuppressWildcards Schedule, @JvmSuppressWildcards Single<ParkSchedule>>() {

    /**
     * 12-hour clock with an AM/PM marker, used for both the open time and the close time strings.
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")
    /**
     * Feeds ScheduleData.currentDate, while dateFormatter below feeds ScheduleData.selectedDate;
     * both format t.date.
     */
    private val oldDateFormatter = DateTimeFormatter.ofPattern("MMMM d, yyyy")
    private val dateFormatter = DateTimeFormatter.ofPattern("EEEE, MMM d")

    override fun map(t: Schedule): Single<ParkSchedule> {
        // onErrorReturnItem makes the events source emit an empty list instead of failing. An
        // error emitted by the park-hours source is logged here and then fails the whole Single.
        return Single.zip(
            getEventsHappeningOnSelectedDate()
                .doOnError { swLogger.logError("Error getting Events for ParkID ${t.parkId}") },
            getParkHoursList(t)
                .doOnError { swLogger.logError("Error getting ParkHours for ParkID ${t.parkId}") },
        ) { events, parkHoursList ->
            // Current Date (for selecting date)
            val selectedDate = getSelectedDate()
            // Has Events
            val hasEvents = events.isNotEmpty()
            // Events
            val eventsList = events.sortedBy { it.today?.startDate?.toLocalTime() }
            //Is Single Event
            val isSingleEvent = eventsList.size == 1
            //Dates
            val datesList = generateDatesList(t.date)
            //Farthest Date
            val farthestDate = LocalDate.now().plusYears(1)
            //Event Details
            val eventDetails = events.distinctBy { it.name }
            //Park Hours Schedule Item
            val parkHoursScheduleItem: ScheduleItem? = runCatching { t.items!!.first { it.isParkItem() } }
                .onFailure { swLogger.logError("Error getting ParkHours from ScheduleItems: ${it.message}", this) }
                .getOrNull()
            //Open Time
            val openTime: LocalDateTime? = runCatching {
                // A null startTime or null parkTimeZone throws inside runCatching, so openTime
                // becomes null and the failure is logged instead of thrown.
                LocalDateTime.ofInstant(parkHoursScheduleItem?.startTime, t.parkTimeZone!!.toZoneId())
            }
                .onFailure { swLogger.logError("Error getting ParkHours from ScheduleItems: ${it.message}", this) }
                .getOrNull()
            //Close Time
            val closeTime: LocalDateTime? = runCatching {
                LocalDateTime.ofInstant(parkHoursScheduleItem?.endTime, t.parkTimeZone!!.toZoneId())
            }
                .onFailure { swLogger.logError("Error getting ParkHours from ScheduleItems: ${it.message}", this) }
                .getOrNull()
            // Current Park Hours
            val currentParkHours: ParkHours? = runCatching {
                // Built only when both times are present, because the !! throws otherwise. A null
                // result means no open or close markers are added to the time slots.
                ParkHours(
                    date = t.date,
                    openTime = openTime!!,
                    closesAt = closeTime!!,
                    timeZone = t.parkTimeZone!!.id
                )
            }.getOrNull()
            //Formatted Open Time
            val formattedOpenTime = if (openTime != null) timeFormatter.format(openTime) else ""
            //Formatted Close Time
            val formattedCloseTime = if (closeTime != null) timeFormatter.format(closeTime) else ""
            //Old Formatted Date
            val oldFormattedDate = oldDateFormatter.format(t.date)
            //Formatted Date
            val formattedDate = dateFormatter.format(t.date)
            //Park Is Open
            val parkIsOpen = formattedOpenTime.isNotEmpty() && formattedCloseTime.isNotEmpty()
            //Has General Schedule Items
            val hasGeneralSchedule = t.items?.minus(parkHoursScheduleItem).orEmpty().isNotEmpty()
            //Open Time of the first park hours after the selected date
            val nextOpenTime = parkHoursList.sortedBy { it.date }.firstOrNull { it.date > selectedDate }?.openTime
            //Time Slots
            val timeSlots: List<ScheduleTimeSlot> = run {
                // Falls back to UTC when the park has no time zone, so grouping and lapse checks
                // can still run.
                val zId = ZoneId.of(t.parkTimeZone?.id ?: "UTC")
                val now = ZonedDateTime.ofInstant(Instant.now(), zId)

                val timeSlotsMap = mutableMapOf<LocalDateTime, MutableList<ScheduleItem>>()
                // Items without a startTime throw on the !! inside runCatching, so each one is
                // logged and left out of every slot.
                var scheduleItems = t.items?.filter { !it.isParkItem() }
                scheduleItems?.forEach { item ->
                    runCatching {
                        val localDateTime = LocalDateTime.ofInstant(item.startTime!!, zId)
                        // Links an event item to the fetched event with the same id. If nothing
                        // matches, the attraction is set to null.
                        if (item.isEventItem()) item.attraction = events.find { event -> event.id == item.itemId }
                        timeSlotsMap.getOrPut(localDateTime) { mutableListOf() }.add(item)
                    }.onFailure { swLogger.logError("Error adding ScheduleItem to timeSlots: ${it.message}") }
                }
                // Items that share a start time are ordered by name before the park markers are
                // added, so that order does not affect where the markers go.
                timeSlotsMap.values.forEach {
                    if (it.size > 1) {
                        it.sortBy { idx -> idx.name }
                    }
                }
                // A marker is ELAPSED when the park-zone clock is on or after its time. For
                // example, with hours 9:00 AM to 6:00 PM and now at 10:30 AM, the open marker is
                // ELAPSED and the close marker is NOT_ELAPSED.
                currentParkHours?.apply {
                    val openTimeZoned = ZonedDateTime.of(this.openTime, zId)
                    val closeTimeZoned = ZonedDateTime.of(closesAt, zId)
                    val isOpenTimeElapsed = now.isOnOrAfter(openTimeZoned)
                    val isCloseTimeElapsed = now.isOnOrAfter(closeTimeZoned)
                    timeSlotsMap.getOrPut(this.openTime) { mutableListOf() }.also { slot ->
                        val lapseStatus = if (isOpenTimeElapsed)
                            ParkHoursAttraction.LapseStatus.ELAPSED else ParkHoursAttraction.LapseStatus.NOT_ELAPSED
                        val scheduleItem = ParkHoursAttraction.ParkOpen(lapseStatus, imageUrl = parkHoursScheduleItem?.imageUrl)
                        // Inserting at index 0 puts the open marker ahead of any items that start
                        // at the same minute.
                        slot.add(0, scheduleItem.toScheduleItem(zId))
                    }.also { openTimeSlot ->
                        timeSlotsMap[this.openTime] = openTimeSlot
                    }
                    timeSlotsMap.getOrPut(closesAt) { mutableListOf() }.also { closeTimeSlot ->
                        val lapseStatus = if (isCloseTimeElapsed)
                            ParkHoursAttraction.LapseStatus.ELAPSED else ParkHoursAttraction.LapseStatus.NOT_ELAPSED
                        val scheduleItem = ParkHoursAttraction.ParkClose(lapseStatus, closedImageUrl = parkHoursScheduleItem?.closedImageUrl)
                        // Appending puts the close marker after any items that start at the same
                        // minute.
                        closeTimeSlot.add(scheduleItem.toScheduleItem(zId))
                    }.also { closeTimeSlot ->
                        timeSlotsMap[closesAt] = closeTimeSlot
                    }
                }
                // Slots are sorted by time of day only, ignoring the date. A close time of 1:00 AM
                // the next day therefore sorts ahead of a 9:00 AM open slot.
                timeSlotsMap.map { entry ->
                    ScheduleTimeSlot(entry.key, entry.value)
                }.sortedBy { it.time.toLocalTime() }
            }

            // isParkHoursGiven is true only when both formatted times are non-empty. hasSchedule
            // is true when any item other than the park-hours item exists. nextOpenDay is the open
            // time of the earliest park-hours day strictly after the selected date.
            val scheduleData = ScheduleData(
                showEvents = hasEvents,
                sortedEvents = eventsList,
                isSingleItem = isSingleEvent,
                datesList = datesList,
                lastDateForCalendar = farthestDate,
                openTime = formattedOpenTime,
                closeTime = formattedCloseTime,
                currentDate = oldFormattedDate,
                selectedDate = formattedDate,
                selectedDateObj = selectedDate,
                filters = eventDetails,
                isParkHoursGiven = parkIsOpen,
                hasSchedule = hasGeneralSchedule,
                nextOpenDay = nextOpenTime
            )

            // A null parkTimeZone throws here and fails the Single. dailyParkHours subscribes to
            // getParkHoursList a second time and blocks until it emits, instead of reusing
            // parkHoursList.
            ParkSchedule(
                parkId = t.parkId,
                date = t.date,
                timeZone = t.parkTimeZone!!,
                schedule = timeSlots,
                events = events,
                dailyParkHours = getParkHoursList(t).blockingGet()
            ).also { it.scheduleData = scheduleData }

        }.subscribeOn(Schedulers.io())
    }

    /**
     * Logging and substituting an empty list means a failed events lookup gives a schedule with
     * showEvents false rather than an error.
     */
    private fun getEventsHappeningOnSelectedDate(): Single<List<ParkEvent>> {
        return eventsOnSelectedDate()
            .doOnError { swLogger.logError("Error getting ParkEvents when building Schedule.", this) }
            .onErrorReturnItem(listOf())
    }

    private fun getParkHoursList(schedule: Schedule): Single<List<ParkHours>> {
        // runCatching catches only failures thrown while the chain is being built, such as a null
        // parkTimeZone, and those yield an empty list. Errors that the repository's Single emits
        // later still reach the subscriber.
        return runCatching {
            val zone = schedule.parkTimeZone!!
            availabilityRepository.getParkAvailabilityForNextThirtyDays().map { list ->
                list.map {
                    val from = LocalDateTime.ofInstant(it.availableFrom, zone.toZoneId())
                    val to = LocalDateTime.ofInstant(it.availableTo, zone.toZoneId())
                    // Each availability becomes one ParkHours entry whose date is the local date
                    // of availableFrom in the park's zone.
                    ParkHours(from.toLocalDate(), from, to, zone.id)
                }
            }
        }.onFailure {
            swLogger.logError("Error getting ParkHours for Next 30 Days when building Schedule.", this)
        }.getOrElse {
            Single.just(emptyList())
        }
    }

    private fun generateDatesList(selectedDate: LocalDate): List<HorizontalDatePickerModel> {
        // Uses the device's default zone, not the park's zone, so near midnight "today" can differ
        // from the park's own date.
        val today = LocalDate.now()
        val lastLocalDate = today.plusDays(366)
        // Covers today through 366 days later. The selected date is flagged only if it falls
        // inside this range.
        return today.datesUntilInclusive(lastLocalDate)
            .map {
                val isSelected = it == selectedDate
                val isToday = it == today
                HorizontalDatePickerModel(it, isSelected, isToday)
            }
            .toList()
    }

    data class Params(val parkId: String, val forceReload: Boolean = false)

}
