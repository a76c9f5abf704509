/*
 * Defines the properties shared by points of interest and events, plus a default method that picks
 * one line of secondary text for an attraction. getSecondaryInfo checks its cases in order: show
 * times for show-like points of interest, then minimum height, then events happening today, and
 * otherwise returns null.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.Equatable
import com.belmemex.mobile.util.IAttractionType
import com.belmemex.mobile.util.PointOfInterestType
import java.io.Serializable
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The common properties of a POI / Event
 */
interface IParkAttraction : Serializable, Equatable {
    val id: String
    val type: IAttractionType
    val name: String
    val description: String?
    val imageUrl: String?
    val closedImageUrl: String?

    fun getSecondaryInfo(zoneId: ZoneId?, noMoreTimesString: String = "",
                         minHeightString: String = "",
                         happeningTodayString: String = ""): String? {
        val attraction = this
        if (attraction is PointOfInterest && shouldShowAvailability()) {
            val dateFormat = DateTimeFormatter.ofPattern("h:mm a")

            // Null availability or null remaining shows gives null, and an empty list gives
            // noMoreTimesString. Otherwise times such as 2:30 PM are joined with ", ", and each
            // uses a non-breaking space so it never wraps.
            return attraction.availability?.showAvailability?.getRemainingShows(zoneId)?.let {
                if (it.isNotEmpty()) {
                    it.joinToString(transform = { time ->
                        dateFormat.format(time.startTime).replace(' ', '\u00A0')
                    })
                } else noMoreTimesString
            }
        } else if (attraction is PointOfInterest && attraction.minimumHeight > 0) {
            // minHeightString must be a format pattern that takes minimumHeight as its single
            // argument.
            return String.format(minHeightString, attraction.minimumHeight)
        } else if (attraction is ParkEvent && attraction.happeningToday) {
            return happeningTodayString
        }

        return null
    }

    private fun shouldShowAvailability(): Boolean {
        // Show-like types take the show-times branch even when minimumHeight is set.
        return listOf(PointOfInterestType.SHOWS, PointOfInterestType.MEET_AND_GREET, PointOfInterestType.PRESENTATIONS).contains(this.type)
    }

}
