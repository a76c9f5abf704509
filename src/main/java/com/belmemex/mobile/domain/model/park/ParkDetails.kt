/*
 * Holds one park's settings and daily hours, and answers schedule and map-bounds questions from
 * them. All "now" checks use the park's own time zone, not the device's, and bounds come from the
 * north-east and south-west corners.
 */
package com.belmemex.mobile.domain.model.park

import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Date
import java.util.TimeZone

data class ParkDetails(
    val id: String,
    val name: String,
    val citySlug: String,
    val brand: String,
    val timeZone: TimeZone,
    val openHours: List<ParkHours>,
    val nativeSalesChannel: String,
    val theme: String,
    val mapZoom: Double,
    val mapCenter: Coordinate,
    val mapNorthEast: Coordinate,
    val mapSouthWest: Coordinate,
    val mapBearing: Double,
    val mapStyle: String,
    val mapTiles: String,
    val date: Date?
) {
    var guideHeader: GuideHeaderData? = null

    val todaysOpenHours: ParkHours?
        get() {
            val today = LocalDate.now(timeZone.toZoneId())

            // Gives null when no entry has today's date; if two entries share it, the first in
            // list order wins.
            return openHours.find {
                it.date == today
            }
        }

    val nextOpenDay: ParkHours?
        get() {
            val today = LocalDateTime.now(timeZone.toZoneId())

            // Sorting by date means the earliest entry not yet closed wins, so once today's hours
            // end this returns a later day, or null.
            return openHours.sortedBy {
                it.date
            }
                .firstOrNull {
                    it.closesAt.isAfter(today)
                }
        }

    private val mapNorthWest: Coordinate
        get() {
            return Coordinate(
                latitude = mapNorthEast.latitude,
                longitude = mapSouthWest.longitude
            )
        }

    private val mapSouthEast: Coordinate
        get() {
            return Coordinate(
                latitude = mapSouthWest.latitude,
                longitude = mapNorthEast.longitude
            )
        }

    fun checkInBounds(latitude: Double?, longitude: Double?): Boolean {
        if (latitude == null || longitude == null) return false

        val left = mapNorthWest.longitude
        val right = mapSouthEast.longitude
        val top = mapNorthWest.latitude
        val bottom = mapSouthEast.latitude

        // Edges are inclusive: with NE (10, 20) and SW (5, 15), latitudes 5 to 10 and longitudes
        // 15 to 20 match; left greater than right gives an empty range.
        return longitude in left..right && latitude in bottom..top
    }

    fun openHoursForDate(date: LocalDate): ParkHours? {
        return openHours.find { it.date == date }
    }
}
