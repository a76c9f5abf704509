/*
 * Turns a cached park event row into the domain event that screens show. Moshi decodes the row's
 * JSON text columns into occurrences, related POI groups, sponsor logo URLs and tag names.
 * Occurrences are compared with the business date and time from ParkUtils to pick today's slot,
 * list upcoming dates and build header dates. They are compared with getSelectedDate to find the
 * selected day's occurrence. The tickets link is built from baseUrlPrefs.webUrl. map keeps no
 * state between calls; each call creates its own formatters and adapters.
 */
package com.belmemex.mobile.data.mapper.events

import com.belmemex.mobile.cache.room.model.park.ParkEventEntity
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate
import com.belmemex.mobile.domain.model.park.FutureDates
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkEventOccurrence
import com.belmemex.mobile.domain.model.park.RelatedPOIs
import com.belmemex.mobile.remote.model.park.EventTag
import com.belmemex.mobile.util.ParkUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

class ParkEventEntityMapper @Inject constructor(
    private val moshi: Moshi,
    private val getSelectedDate: GetSelectedDate,
    private val baseUrlPrefs: BaseUrlPrefs
) :
    Mapper<ParkEventEntity, ParkEvent>() {

    override fun map(t: ParkEventEntity): ParkEvent {
        val futureEventDateFormatter = DateTimeFormatter.ofPattern(
            FUTURE_DATE_FORMAT
        )
        val dateFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
        val timeFormatter = DateTimeFormatter.ofPattern(TIME_FORMAT)

        val occurrencesListType = Types.newParameterizedType(
            List::class.java,
            ParkEventOccurrence::class.java
        )
        val occurrencesAdapter: JsonAdapter<List<ParkEventOccurrence>> =
            moshi.adapter(occurrencesListType)
        // fromJson returns null for a JSON literal null, and orEmpty turns that into an empty
        // list. Malformed JSON throws out of map.
        val occurrences: List<ParkEventOccurrence> = occurrencesAdapter.fromJson(
            t.occurrencesJson
        ).orEmpty()

        // The first occurrence starting on the business date wins. Its presence also sets
        // isHappeningToday, and its times fill startTimeForToday and endTimeForToday.
        val today = occurrences.find { it.startDate.toLocalDate() == ParkUtils.swoBusinessDate }
        val todayStart = today?.startDate?.let { timeFormatter.format(it) }
        val todayEnd = today?.endDate?.let { timeFormatter.format(it) }

        val listType: ParameterizedType = Types.newParameterizedType(
            List::class.java,
            String::class.java
        )
        val adapterRelated: JsonAdapter<List<String>> = moshi.adapter(listType)
        // A null relatedPOIs gives no groups, and a group with null poiIDsJson gets no IDs. A
        // group with 5 IDs gets showViewAllCard true; one with exactly 4 gets false.
        val relatedPoi = t.relatedPOIs?.map {
            val poiIDs: List<String> = it.poiIDsJson?.let { json ->
                adapterRelated.fromJson(json)
            }.orEmpty()
            return@map RelatedPOIs(
                category = it.name,
                description = it.description,
                poiIDs = poiIDs,
                showViewAllCard = poiIDs.size > SHOW_VIEW_ALL_CARD_THRESHOLD
            )

        }.orEmpty()

        // IDs are flattened in group order, and duplicates across groups are kept.
        val poiIds = relatedPoi.map { it.poiIDs }.flatten()

        // Keeps occurrences starting at or after the business date-time, earliest first. An
        // occurrence that began an hour ago today is dropped here, even though it still sets
        // isHappeningToday. Each entry becomes a weekday-and-date label plus start and end times,
        // formatted in the default locale.
        val upcomingDates = occurrences.filter {
            it.startDate.isAfter(ParkUtils.swoBusinessDateTime)
                    || it.startDate.isEqual(ParkUtils.swoBusinessDateTime)
        }.sortedBy { it.startDate }
            .map {
                FutureDates(
                    futureEventDateFormatter.format(it.startDate.toLocalDate()),
                    timeFormatter.format(it.startDate),
                    timeFormatter.format(it.endDate)
                )
            }
        // take returns the whole list when there are fewer than four entries.
        val limitedUpcomingDates = upcomingDates.take(MAX_FUTURE_DATES)

        // This checks the untruncated list. With 6 upcoming dates, the details page gets 4 and the
        // flag is true; with exactly 4, the flag is false.
        val showEventTimeFooter = upcomingDates.size > SHOW_VIEW_ALL_CARD_THRESHOLD

        val sponsorshipListType = Types.newParameterizedType(
            List::class.java,
            String::class.java
        )
        val sponsorshipListAdapter: JsonAdapter<List<String>> = moshi.adapter(
            sponsorshipListType
        )
        // A null sponsorship column gives an empty list rather than an error.
        val sponsorship: List<String> =
            t.sponsorshipJson?.let { sponsorshipListAdapter.fromJson(it) }.orEmpty()

        // Find occurrences that are today or in the future
        val seasonStart = occurrences.filter {
            // This compares with the start of the business day, so an occurrence that started
            // earlier today still counts, unlike in upcomingDates. If none qualify, seasonStart is
            // null and hasStartDate becomes false.
            it.startDate.isEqual(ParkUtils.swoBusinessDate.atStartOfDay())
                    || it.startDate.isAfter(ParkUtils.swoBusinessDate.atStartOfDay())
        }
            // Get the earliest start date
            .minByOrNull { it.startDate }
            // Format the start date to a readable string
            ?.startDate?.format(dateFormatter)

        // This looks at every occurrence, past ones included, and gives null only when the list is
        // empty.
        val seasonEnd = occurrences
            // Get the occurrence with the latest end date
            .maxByOrNull { it.endDate }
            // Format its start date to a readable string
            ?.startDate?.format(dateFormatter)

        // Lowercasing with Locale.US keeps the path segment independent of the device locale, and
        // spaces become hyphens.
        val placeUrl = "Sesame Place".lowercase(Locale.US).replace(" ", "-")
        // The link is built only when gfp has text, for example webUrl + "sesame-place/" + parkId
        // + "/products/" + gfp. Otherwise the link stays null.
        val parkSpecificEvnetUrl = if (!t.gfp.isNullOrEmpty()) {
            baseUrlPrefs.webUrl + placeUrl + "/" + t.parkId + "/products/" + t.gfp
        } else {
            null
        }

        val tagsListType = Types.newParameterizedType(List::class.java, EventTag::class.java)
        val tagsListAdapter = moshi.adapter<List<EventTag>>(tagsListType)
        // Default to an empty JSON array string "[]" in case tagsJson is null.
        val tagsList: List<EventTag>? = tagsListAdapter.fromJson(t.tagsJson ?: "[]")
        // tagsList is null when the JSON is a literal null, which gives an empty tag list.
        val tags = tagsList?.map { it.name }.orEmpty()
        // getSelectedDate() is called inside the find lambda, so it runs once for each occurrence
        // checked. showTicketingSubText is false for null, empty or whitespace-only text.
        return ParkEvent(
            id = t.id,
            name = t.name,
            title = t.title,
            description = t.description,
            imageUrl = t.imageUrl,
            poiId = t.poiId,
            occurrences = occurrences,
            occurrenceForSelectedDate = occurrences.find { it.startDate.toLocalDate() == getSelectedDate() },
            occurrenceForEventDetailsPage = limitedUpcomingDates,
            occurrenceForEventDateTimesPage = upcomingDates,
            startTimeForToday = todayStart,
            endTimeForToday = todayEnd,
            isHappeningToday = today != null,
            relatedPoiIDs = poiIds,
            headerStartDate = seasonStart,
            headerEndDate = seasonEnd,
            hasStartDate = seasonStart != null,
            hasMoreThanFourSlots = showEventTimeFooter,
            relatedPOICollections = relatedPoi,
            sponsorLogoURLs = sponsorship,
            ticketingSubText = t.ticketingSubText,
            showTicketingSubText = !t.ticketingSubText.isNullOrBlank(),
            catalogId = t.addOnsCatalogId,
            getTicketsUrl = parkSpecificEvnetUrl,
            isFeatured = t.isFeatured,
            featuredImage = t.featuredImage,
            tags = tags
        )
    }
}

private const val FUTURE_DATE_FORMAT = "EEE, MMM d"
private const val DATE_FORMAT = "MMM d"
private const val TIME_FORMAT = "h:mm a"
/**
 * Both limits are 4, so hasMoreThanFourSlots is true exactly when occurrenceForEventDetailsPage is
 * shorter than occurrenceForEventDateTimesPage.
 */
private const val MAX_FUTURE_DATES = 4
private const val SHOW_VIEW_ALL_CARD_THRESHOLD = 4
