/*
 * Maps ParkEventOccurrenceRemote, which holds start and end LocalDateTime values, to and from
 * ParkEventOccurrenceJson, which keeps each date and time in separate strings. Writing formats
 * each moment as yyyy-MM-dd HH:mm:ss and splits it at the space. Reading joins the parts with a
 * space and parses them back.
 */
package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.remote.model.park.ParkEventOccurrenceJson
import com.belmemex.mobile.remote.model.park.ParkEventOccurrenceRemote
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ParkEventOccurrenceAdapter {

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
        private const val TIME_FORMAT = "HH:mm:ss"
    }

    @ToJson
    fun toJson(occurrence: ParkEventOccurrenceRemote?): ParkEventOccurrenceJson {
        val format = DateTimeFormatter.ofPattern("$DATE_FORMAT $TIME_FORMAT")

        val startOccurrence = occurrence?.startDate?.format(format)?.split(" ")
        val endDate = occurrence?.endDate?.format(format)?.split(" ")

        // A null occurrence or date leaves its parts as empty strings. Fractions of a second are
        // dropped, e.g. 2024-07-04T18:30:15.5 gives 2024-07-04 and 18:30:15.
        val startDatePart: String = startOccurrence?.get(0) ?: ""
        val startTimePart: String = startOccurrence?.get(1) ?: ""
        val endDatePart: String = endDate?.get(0) ?: ""
        val endTimePart: String = endDate?.get(1) ?: ""

        return ParkEventOccurrenceJson(
            startDate = startDatePart,
            startTime = startTimePart,
            endDate = endDatePart,
            endTime = endTimePart
        )
    }

    @FromJson
    fun fromJson(json: ParkEventOccurrenceJson): ParkEventOccurrenceRemote {
        val dateTimeFormatter = DateTimeFormatter.ofPattern("$DATE_FORMAT $TIME_FORMAT")

        val startDateTimeStr = json.startDate + " " + json.startTime
        // Parts that don't match the patterns make parse throw DateTimeParseException, which is
        // not caught here.
        val startDate = LocalDateTime.parse(startDateTimeStr, dateTimeFormatter)

        val endDateTimeStr = json.endDate + " " + json.endTime
        val endDate = LocalDateTime.parse(endDateTimeStr, dateTimeFormatter)

        return ParkEventOccurrenceRemote(
            startDate = startDate,
            endDate = endDate
        )
    }
}
