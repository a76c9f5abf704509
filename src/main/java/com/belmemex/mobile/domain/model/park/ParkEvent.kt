/*
 * ParkEvent models a park event as a list of dated occurrences plus many display and ticketing
 * fields, and derives its date range and day-level status from those occurrences. Most checks
 * compare occurrence dates against ParkUtils.swoBusinessDate, while the thirty-day check uses the
 * device date from LocalDate.now(). The derived properties are recomputed from the list on every
 * access rather than cached. Equality and hashing are written out by hand over the constructor
 * fields, so many of these fields are var and can change after construction, which also changes
 * equality.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.domain.interactor.parks.time.isOnOrAfter
import com.belmemex.mobile.domain.interactor.parks.time.isOnOrBefore
import com.belmemex.mobile.util.Equatable
import com.belmemex.mobile.util.ParkEventType
import com.belmemex.mobile.util.ParkUtils
import java.io.Serializable
import java.time.LocalDate
import java.time.ZoneId

data class ParkEvent(
    override val id: String,
    override val name: String,
    val title: String? = null,
    override val description: String? = null,
    override val imageUrl: String? = null,
    override val closedImageUrl: String? = null,
    val poiId: String? = null,
    val occurrences: List<ParkEventOccurrence>,
    var isEventStarted: Boolean = false,
    val occurrenceForSelectedDate: ParkEventOccurrence? = null,
    val occurrenceForEventDetailsPage: List<FutureDates>? = null,
    val occurrenceForEventDateTimesPage: List<FutureDates>? = null,
    var startTimeForToday: String? = null,
    var endTimeForToday: String? = null,
    var isHappeningToday: Boolean = false,
    var relatedPoiIDs: List<String> = emptyList(),
    val headerStartDate: String? = null,
    val headerEndDate: String? = null,
    val hasStartDate: Boolean = false,
    val hasMoreThanFourSlots: Boolean = false,
    var relatedPOICollections: List<RelatedPOIs> = emptyList(),
    var sponsorLogoURLs: List<String> = emptyList(),
    var showSponsors: Boolean = false,
    val ticketingSubText: String? = null,
    var showTicketingSubText: Boolean = false,
    var showAddOns: Boolean = false,
    var addOns: List<AddOn>? = null,
    var catalogId: String? = null,
    var showGetTicketsCta: Boolean = false,
    var getTicketsUrl: String? = null,
    var isFeatured: Boolean? = null,
    var featuredImage: String? = null,
    val tags: List<String> = emptyList(),
    var catalogUrl: String? = null,
    var showViewAllAddons: Boolean = false
) : IParkAttraction, Serializable, Equatable {
    // Fixed to DEFAULT for every instance; because it is declared in the body, equals and hashCode
    // ignore it.
    override val type: ParkEventType = ParkEventType.DEFAULT
    // Selection state lives outside equality, so toggling it never makes two otherwise equal
    // events differ.
    var isSelected: Boolean = false

    // Earliest occurrence start, computed on each access; with an empty list minByOrNull yields
    // null.
    val startDate: LocalDate? get() {
        return occurrences.minByOrNull { it.startDate }?.startDate?.toLocalDate()
    }

    // Takes the latest occurrence start, not any occurrence end: occurrences starting Jun 3 and
    // Jun 10 give Jun 10 even if the last one ends later.
    val endDate: LocalDate? get() {
        return occurrences.maxByOrNull { it.startDate }?.startDate?.toLocalDate()
    }

    fun isOver(): Boolean {
        val endDate = endDate
        // No occurrences means endDate is null, so the event counts as over; with a last start of
        // Jun 10, business date Jun 11 returns true and Jun 10 returns false.
        return (endDate == null || ParkUtils.swoBusinessDate.isAfter(endDate))
    }

    fun isOngoing(): Boolean {
        // With no occurrences both dates are null, so the comparisons below check null against the
        // business date and give false.
        if (startDate == null || endDate == null) {
            return startDate == ParkUtils.swoBusinessDate
                    || endDate == ParkUtils.swoBusinessDate
        }
        // Inclusive range check: with starts Jun 3 and Jun 10, business dates Jun 3 through Jun 10
        // all return true.
        return (!ParkUtils.swoBusinessDate.isBefore(startDate)
        ) && !ParkUtils.swoBusinessDate.isAfter(endDate)
    }

    // Computed from occurrences and independent of the stored isHappeningToday flag, which callers
    // set separately.
    val happeningToday: Boolean get() {
        return occurrences.any { occur ->
            occur.startDate?.toLocalDate() == ParkUtils.swoBusinessDate
        }
    }

    // Window runs from today to today plus 30 days by the device clock, with the bounds decided by
    // isOnOrAfter and isOnOrBefore; on Jun 1 it reaches Jul 1.
    val hasOccurrencesInNextThirtyDays: Boolean get() {
        return occurrences.any { occur ->
            occur.startDate.toLocalDate()
                .isOnOrAfter(LocalDate.now()) && occur.startDate.toLocalDate()
                .isOnOrBefore(LocalDate.now().plusDays(30))
        }
    }

    val hasSingleDate: Boolean get() {
        // Also true when there are no occurrences, since both sides are then null.
        return startDate == endDate
    }

    val isSelectDates: Boolean get() {
        // True as soon as there is at least one occurrence, regardless of its dates.
        return occurrences.isNotEmpty()
    }

    val today: ParkEventOccurrence? get() {
        // Returns the first match in list order, so the ordering of occurrences decides which one
        // is chosen when several qualify.
        return occurrences.firstOrNull {
            it.startDate.toLocalDate() == ParkUtils.swoBusinessDate || it.endDate.toLocalDate() == null
        }
    }

    // Matches on occurrence start dates only, so an occurrence that began the day before
    // selectedDate does not count.
    fun isHappeningOnSelectedDate(selectedDate: LocalDate): Boolean {
        return occurrences.any { occur ->
            occur.startDate?.toLocalDate() == selectedDate
        }
    }

    // Compares every constructor field, including the mutable flags, so two events with the same
    // id but different display flags are not equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParkEvent) return false

        return id == other.id &&
                name == other.name &&
                title == other.title &&
                description == other.description &&
                imageUrl == other.imageUrl &&
                closedImageUrl == other.closedImageUrl &&
                poiId == other.poiId &&
                occurrences == other.occurrences &&
                isEventStarted == other.isEventStarted &&
                occurrenceForSelectedDate == other.occurrenceForSelectedDate &&
                occurrenceForEventDetailsPage == other.occurrenceForEventDetailsPage &&
                occurrenceForEventDateTimesPage == other.occurrenceForEventDateTimesPage &&
                startTimeForToday == other.startTimeForToday &&
                endTimeForToday == other.endTimeForToday &&
                isHappeningToday == other.isHappeningToday &&
                relatedPoiIDs == other.relatedPoiIDs &&
                headerStartDate == other.headerStartDate &&
                headerEndDate == other.headerEndDate &&
                hasStartDate == other.hasStartDate &&
                hasMoreThanFourSlots == other.hasMoreThanFourSlots &&
                relatedPOICollections == other.relatedPOICollections &&
                sponsorLogoURLs == other.sponsorLogoURLs &&
                showSponsors == other.showSponsors &&
                ticketingSubText == other.ticketingSubText &&
                showTicketingSubText == other.showTicketingSubText &&
                showAddOns == other.showAddOns &&
                addOns == other.addOns &&
                catalogId == other.catalogId &&
                showGetTicketsCta == other.showGetTicketsCta &&
                getTicketsUrl == other.getTicketsUrl &&
                isFeatured == other.isFeatured &&
                featuredImage == other.featuredImage &&
                tags == other.tags &&
                catalogUrl == other.catalogUrl &&
                showViewAllAddons == other.showViewAllAddons
    }

    // Mirrors the field list in equals; calling hashCode on a nullable field yields 0 for null.
    // Any field added to equals must be added here too, or equal events could hash differently.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // Mutating a var field such as relatedPoiIDs or showAddOns changes this hash, so an event
        // stored in a hash-based set or map should not be changed while it is there.
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + closedImageUrl.hashCode()
        result = 31 * result + poiId.hashCode()
        result = 31 * result + occurrences.hashCode()
        result = 31 * result + isEventStarted.hashCode()
        result = 31 * result + occurrenceForSelectedDate.hashCode()
        result = 31 * result + occurrenceForEventDetailsPage.hashCode()
        result = 31 * result + occurrenceForEventDateTimesPage.hashCode()
        result = 31 * result + startTimeForToday.hashCode()
        result = 31 * result + endTimeForToday.hashCode()
        result = 31 * result + isHappeningToday.hashCode()
        result = 31 * result + relatedPoiIDs.hashCode()
        result = 31 * result + headerStartDate.hashCode()
        result = 31 * result + headerEndDate.hashCode()
        result = 31 * result + hasStartDate.hashCode()
        result = 31 * result + hasMoreThanFourSlots.hashCode()
        result = 31 * result + relatedPOICollections.hashCode()
        result = 31 * result + sponsorLogoURLs.hashCode()
        result = 31 * result + showSponsors.hashCode()
        result = 31 * result + ticketingSubText.hashCode()
        result = 31 * result + showTicketingSubText.hashCode()
        result = 31 * result + showAddOns.hashCode()
        result = 31 * result + addOns.hashCode()
        result = 31 * result + catalogId.hashCode()
        result = 31 * result + showGetTicketsCta.hashCode()
        result = 31 * result + getTicketsUrl.hashCode()
        result = 31 * result + isFeatured.hashCode()
        result = 31 * result + featuredImage.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + catalogUrl.hashCode()
        result = 31 * result + showViewAllAddons.hashCode()
        return result
    }
}
