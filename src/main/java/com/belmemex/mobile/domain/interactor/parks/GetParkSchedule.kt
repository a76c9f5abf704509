/*
 * Builds one day's schedule for a park by combining three repository streams: the park's details
 * with opening hours, the shows that have show times, and the events happening on the selected
 * date. Each stream turns its failures into Resource values. After all three have emitted once,
 * combineLatest re-runs generateParkSchedule whenever any of them emits. generateParkSchedule
 * sorts the combined resources by data type. constructSchedule then groups shows, events and park
 * open/close markers into slots keyed by LocalDateTime and converts each item to a ScheduleItem.
 * The selected date is read from GetSelectedDate at several points rather than once.
 */
package com.belmemex.mobile.domain.interactor.parks

import com.belmemex.mobile.domain.Resource
import com.belmemex.mobile.domain.interactor.FlowableUseCase
import com.belmemex.mobile.domain.interactor.parks.time.isOnOrAfter
import com.belmemex.mobile.domain.interactor.parks.time.isWithinEventExpiry
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkHours
import com.belmemex.mobile.domain.model.park.ParkHoursAttraction.LapseStatus.ELAPSED
import com.belmemex.mobile.domain.model.park.ParkHoursAttraction.LapseStatus.NOT_ELAPSED
import com.belmemex.mobile.domain.model.park.ParkHoursAttraction.ParkClose
import com.belmemex.mobile.domain.model.park.ParkHoursAttraction.ParkOpen
import com.belmemex.mobile.domain.model.park.ParkSchedule
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.ScheduleTimeSlot
import com.belmemex.mobile.domain.repository.EventsRepository
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityFor
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityStatus
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

import javax.inject.Inject

private const val SERVER_DATE_FORMAT = "yyyy-MM-dd"

class GetParkSchedule @Inject constructor(
    private val parkRepository: ParkRepository,
    private val poiRepository: PointOfInterestRepository,
    private val eventsRepository: EventsRepository,
    private val getSelectedDate: GetSelectedDate
) : FlowableUseCase<GetParkSchedule.Params, Resource<ParkSchedule>> {

    /**
     * takeWhile checks this on each emission; once it is true, the next emission completes the
     * stream instead of reaching subscribers.
     */
    private var canceled: Boolean = false

    /**
     * BUFFER keeps every combined result when downstream requests lag, since the source Observable
     * has no backpressure of its own.
     */
    override fun execute(params: Params): Flowable<Resource<ParkSchedule>> {
        return getParkScheduleResource(params)
            .toFlowable(BackpressureStrategy.BUFFER)
            .takeWhile { canceled.not() }
    }

    /**
     * Nothing is emitted until each of the three sources has emitted at least once. After that,
     * each new value from any source rebuilds the schedule from the latest three.
     */
    private fun getParkScheduleResource(params: Params): Observable<Resource<ParkSchedule>> {
        return Observable.combineLatestDelayError(
            listOf(
                getParkOpenHours(params),
                getShows(params),
                getEvents(params)
            )
        ) { args: Array<Any?> ->
            val resources: List<Resource<*>> = args.filterIsInstance<Resource<*>>()
            // The merge lambda receives a list that may hold nulls, and those are dropped before
            // the schedule is generated.
            Resource.merge(*resources.toTypedArray()) { resourceList ->
                generateParkSchedule(resourceList.filterNotNull(), params)
            }
        }
    }

    /**
     * Sorts the incoming resources by the runtime type of their data, since the list mixes park
     * details with two kinds of lists. If two resources fill the same variable, the later one
     * wins.
     */
    internal fun generateParkSchedule(
        resources: List<Resource<*>>,
        params: Params
    ): ParkSchedule {
        // Holds the ParkHours for the selected date, or null, not the ParkDetails itself.
        var parkDetailsResource: Any? = null
        var showsResource: List<PointOfInterest>? = null
        var eventsResource: List<ParkEvent>? = null
        // Every day's hours from the park details, passed through unchanged as dailyParkHours.
        var openHoursResource: List<ParkHours>? = null

        // return@forEach skips any resource whose data is null, for example an error resource
        // without data.
        resources.forEach { resource ->
            when (resource.data ?: return@forEach) {
                is ParkDetails -> {
                    parkDetailsResource = getOpenHours(resource.data as ParkDetails?)
                    openHoursResource = (resource.data as ParkDetails).openHours
                }
                is List<*> -> {
                    (resource.data as List<*>)
                        .filterIsInstance<PointOfInterest>()
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            // Both filters run on every list because List<*> hides its element
                            // type. An empty result leaves the variable unchanged.
                            showsResource = it
                        }

                    (resource.data as List<*>)
                        .filterIsInstance<ParkEvent>()
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            // When no events match, eventsResource stays null, so
                            // ParkSchedule.events is null rather than an empty list.
                            eventsResource = it
                        }
                }
            }
        }

        // Without hours for the selected date, the time zone falls back to the device default and
        // the date falls back to the selected date. TimeZone.getTimeZone returns GMT for an id it
        // does not recognise.
        val parkDetails = parkDetailsResource as ParkHours?
        val timeZone: TimeZone = parkDetails?.let { TimeZone.getTimeZone(it.timeZone) }
            ?: TimeZone.getDefault()

        val scheduleTimeSlots: List<ScheduleTimeSlot> =
            constructSchedule(
                shows = showsResource,
                events = eventsResource,
                parkHours = parkDetailsResource as ParkHours?
            )

        return ParkSchedule(
            parkId = params.parkId,
            date = parkDetails?.date ?: getSelectedDate(),
            timeZone = timeZone,
            schedule = scheduleTimeSlots,
            events = eventsResource,
            dailyParkHours = openHoursResource
        )
    }

    /**
     * The selected date is read once, when this stream is built. Errors become Resource.error(),
     * so one failing source does not end the combined stream.
     */
    private fun getParkOpenHours(params: Params): Observable<Resource<ParkDetails>> {
        return parkRepository.getParkDetailsForDate(params.parkId, params.forceReload, getSelectedDate.invoke()
        )
            .onErrorReturn { Resource.error() }.toObservable()
    }

    /**
     * Loads the day's points of interest with availability and keeps only those with at least one
     * show time; a null list is treated as empty.
     */
    private fun getShows(params: Params): Observable<Resource<List<PointOfInterest>>> {
        return poiRepository.getAllPointsOfInterestForDate(
            parkId = params.parkId,
            includeAvailability = true,
            forceReload = params.forceReload,
            date = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(getSelectedDate.invoke())
        ).map { showsResource ->
            with(Resource) { showsResource.map { pois ->
                pois.orEmpty().filter { poi: PointOfInterest ->
                    // Keep only points of interest that have show times
                    val showTimes = poi.availability?.showAvailability?.showTimes
                    showTimes.isNullOrEmpty().not()
                }
            } }
        }
            .onErrorReturn { Resource.error() }
            .toObservable()
    }

    /**
     * Unlike the other sources, this one reads the selected date on each emission, and again for
     * each event inside the filter. On failure, a forced reload reports an error, while a normal
     * load yields an empty success list, so the schedule still builds.
     */
    private fun getEvents(params: Params): Observable<Resource<List<ParkEvent>>> {
        // Only return park events happening on the selected date
        return eventsRepository.getParkEvents(parkId = params.parkId, params.forceReload)
            .map { events ->
                Resource.success(events.filter { it.isHappeningOnSelectedDate(getSelectedDate()) })
            }
            .onErrorReturn { if (params.forceReload) Resource.error() else Resource.success(emptyList()) }
            .toObservable()
    }

    /**
     * Returns null when the details are null; otherwise it returns whatever openHoursForDate gives
     * for the selected date.
     */
    private fun getOpenHours(parkDetails: ParkDetails?): ParkHours? {
        return parkDetails?.openHoursForDate(getSelectedDate())
    }

    /**
     * Generation of park schedule with following criteria (in sequence):
     * Initially, show & event attractions are merged based on their time [LocalDateTime].
     * Then park open/close attractions are added to the time slots of the open & close time respectively.
     * => Time slots are converted to [ScheduleTimeSlot] objects with all [IParkAttraction] items.
     * Finally, the [List] of [ScheduleTimeSlot]s are sorted.
     */
    private fun constructSchedule(
        shows: List<PointOfInterest>?,
        events: List<ParkEvent>?,
        parkHours: ParkHours?
    ): List<ScheduleTimeSlot> {
        // Keyed by slot time, each value collects every attraction starting at that moment.
        // Insertion order does not matter, because the slots are sorted at the end.
        val mutableSchedule: MutableMap<LocalDateTime, MutableList<IParkAttraction>> =
            mutableMapOf<LocalDateTime, MutableList<IParkAttraction>>()

        // Without park hours, slot times are converted and compared in UTC, while
        // ParkSchedule.timeZone falls back to the device default. ZoneId.of throws for an id it
        // does not recognise.
        val zoneId = ZoneId.of(parkHours?.timeZone ?:"UTC")
        // A single now is used for every started and elapsed flag in this build, so all the flags
        // refer to the same instant.
        val now = ZonedDateTime.ofInstant(Instant.now(), zoneId)

        // Merge show and event attractions by start time.
        shows?.forEach { pointOfInterest ->
            pointOfInterest.availability
                ?.showAvailability
                ?.showTimes
                ?.forEach { showTime ->
                    mutableSchedule[showTime.startTime] =
                        (mutableSchedule[showTime.startTime] ?: mutableListOf()).apply {
                            // Update the event started indicator
                            val eventStarted = showTime.startTime.atZone(zoneId).isWithinEventExpiry(now)
                            // Each show time adds its own copy of the point of interest carrying
                            // that start time, so a show with three times appears in three slots.
                            add(
                                pointOfInterest.copy(
                                    startTime = showTime.startTime,
                                    isEventStarted = eventStarted
                                )
                            )
                        }
                }
        }

        // getEvents already kept events happening on the selected date; this filter further keeps
        // only that day's occurrences of each event.
        events?.forEach { event ->
            event.occurrences
                .filter { it.startDate.toLocalDate() == getSelectedDate() }
                .forEach { eventOccurrence ->
                    mutableSchedule[eventOccurrence.startDate] =
                        (mutableSchedule[eventOccurrence.startDate] ?: mutableListOf()).apply {
                            // Update the event started indicator
                            val eventStarted = eventOccurrence.startDate.atZone(zoneId).isWithinEventExpiry(now)
                            // copy() gives each occurrence its own object, so setting
                            // isEventStarted here does not change the flag seen in other slots.
                            add(event.copy().apply {
                                this.isEventStarted = eventStarted
                            })
                        }
                }
        }

        // Sort park shows and events in the same time slot
        mutableSchedule.values.forEach {
            // Ordering by name happens before the park markers are added, so ParkOpen stays first
            // and ParkClose last in their slots. For example, Parade and Dolphins at the same time
            // become Dolphins, Parade. If the park also opens at that time, the slot reads
            // ParkOpen, Dolphins, Parade.
            if (it.count() > 1) {
                it.sortBy { schedule ->
                    schedule.name
                }
            }
        }

        // Add park open/close items
        parkHours?.let { parkHours ->
            val openHoursAt = ZonedDateTime.of(parkHours.openTime, zoneId)
            // openTime and closesAt are local times, interpreted in the park's zone before being
            // compared with now.
            val closeHoursAt = ZonedDateTime.of(parkHours.closesAt, zoneId)
            val parkOpened = now.isOnOrAfter(openHoursAt)
            val parkClosed = now.isOnOrAfter(closeHoursAt)

            // Inserting at index 0 makes the open marker lead any shows or events that start at
            // the opening time.
            mutableSchedule[parkHours.openTime] = (mutableSchedule[parkHours.openTime] ?: mutableListOf()).apply {
                add(
                    index = 0,
                    element = ParkOpen(
                        status = if (parkOpened) ELAPSED else NOT_ELAPSED
                    )
                )
            }

            // Appending puts the close marker after items at closing time. If the open and close
            // times are equal, both markers share one slot.
            mutableSchedule[parkHours.closesAt] = (mutableSchedule[parkHours.closesAt] ?: mutableListOf()).apply {
                add(
                    element = ParkClose(
                        status = if (parkClosed) ELAPSED else NOT_ELAPSED
                    )
                )
            }
        }

        // Slots come out in ascending time order; items within a slot keep the order built above.
        val scheduleTimeSlots = mutableSchedule.map { keyValue ->
            ScheduleTimeSlot(
                time = keyValue.key,
                items = keyValue.value.map { toScheduleItem(it, zoneId) }
            )
        }.sortedBy(ScheduleTimeSlot::time)

        return scheduleTimeSlots
    }

    /**
     * Map [IParkAttraction] to [ScheduleItem]
     */
    private fun toScheduleItem(attraction: IParkAttraction, parkZoneId: ZoneId): ScheduleItem = ScheduleItem(
        itemId = attraction.id,
        name = attraction.name,
        imageUrl = attraction.imageUrl.orEmpty(),
        closedImageUrl = attraction.closedImageUrl.orEmpty(),
        itemType = when {
            // The checks run in order, and any other IParkAttraction implementation maps to
            // Unknown.
            attraction is PointOfInterest -> AvailabilityFor.Shows
            attraction is ParkEvent -> AvailabilityFor.Events
            attraction is ParkOpen || attraction is ParkClose -> AvailabilityFor.Parks
            else -> AvailabilityFor.Unknown
        },
        startTime = when (attraction is PointOfInterest) {
            // Shows take the start time stored on their per-slot copy, converted to an instant in
            // the park's zone.
            true -> {
                (attraction as PointOfInterest).startTime?.atZone(parkZoneId)?.toInstant()
            }
            // Events take the start of their today occurrence, not the slot key; park open/close
            // markers get a null start time.
            false ->  {
                (attraction as? ParkEvent)
                    ?.today
                    ?.startDate
                    ?.atZone(parkZoneId)
                    ?.toInstant()
            }
        },
        endTime = (attraction as? ParkEvent)
            ?.today
            ?.endDate?.atZone(parkZoneId)
            ?.toInstant(),
        status = AvailabilityStatus.Closed
    ).also { it.attraction = attraction }


    /**
     * forceReload goes to all three repositories; with false, getEvents turns a load failure into
     * an empty event list.
     */
    data class Params(val parkId: String, val forceReload: Boolean = false)
}
