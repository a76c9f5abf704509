/*
 * Maps date and time types to SQLite column values and back. Date is stored as epoch milliseconds,
 * the java.time types and Instant as ISO-8601 text, and TimeZone as its zone id. Most readers wrap
 * parsing in runCatching, so a malformed stored value comes back as null instead of failing the
 * query. Room applies these through the @TypeConverters annotation on both databases. Changing a
 * format here therefore changes how existing rows are read and how DAO parameters compare with
 * them.
 */
package com.belmemex.mobile.cache.room

import androidx.room.TypeConverter

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

class Converters {

    /**
     * A stored value of 1000 becomes a Date one second after the epoch. A null column stays null.
     */
    @TypeConverter
    fun timestampToDate(value: Long?): Date? {
        return runCatching {
            value?.let { Date(it) }
        }.getOrNull()
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    /**
     * Text with an offset or zone suffix does not fit ISO_LOCAL_DATE_TIME, so it reads back as
     * null rather than throwing.
     */
    @TypeConverter
    fun stringToLocalDateTime(value: String?): LocalDateTime? {
        return runCatching {
            value?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME) }
        }.getOrNull()
    }

    @TypeConverter
    fun localDateTimeToString(dateTime: LocalDateTime?): String? {
        return runCatching {
            dateTime?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }.getOrNull()
    }

    /**
     * ISO_ZONED_DATE_TIME keeps both the offset and any bracketed region id, so the zone survives
     * a round trip with zonedDateTimeToString. Text without an offset parses to null.
     */
    @TypeConverter
    fun stringToZonedDateTime(value: String?): ZonedDateTime? {
        return runCatching {
            value?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME) }
        }.getOrNull()
    }

    @TypeConverter
    fun zonedDateTimeToString(zonedDateTime: ZonedDateTime?): String? {
        return runCatching {
            zonedDateTime?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
        }.getOrNull()
    }

    /**
     * Stored dates are fixed-width year-first text. Because of that, string comparisons in
     * queries, such as DATE < :date in ScheduleDao, follow calendar order.
     */
    @TypeConverter
    fun stringToLocalDate(value: String?): LocalDate? {
        return runCatching {
            value?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
        }.getOrNull()
    }

    @TypeConverter
    fun localDateToString(localDate: LocalDate?): String? {
        return runCatching {
            localDate?.format(DateTimeFormatter.ISO_LOCAL_DATE)
        }.getOrNull()
    }

    /**
     * Text that ISO_LOCAL_TIME cannot fully parse, such as a time followed by an offset, yields
     * null.
     */
    @TypeConverter
    fun stringToLocalTime(value: String?): LocalTime? {
        return runCatching {
            value?.let { LocalTime.parse(it, DateTimeFormatter.ISO_LOCAL_TIME) }
        }.getOrNull()
    }

    @TypeConverter
    fun localTimeToString(localTime: LocalTime?): String? {
        return runCatching {
            localTime?.format(DateTimeFormatter.ISO_LOCAL_TIME)
        }.getOrNull()
    }

    /**
     * TimeZone.getTimeZone returns GMT for an id it does not recognise instead of throwing. An
     * unknown stored id therefore reads back as GMT, not null.
     */
    @TypeConverter
    fun stringToTimeZone(value: String?): TimeZone? {
        return runCatching {
            TimeZone.getTimeZone(value)
        }.getOrNull()
    }

    /**
     * Stores the java.time zone id of the TimeZone, which getTimeZone accepts when the value is
     * read back.
     */
    @TypeConverter
    fun timeZoneToString(timeZone: TimeZone?): String? {
        return timeZone?.toZoneId()?.id
    }

    /**
     * Instant.parse reads the ISO_INSTANT form that instantToString writes with Instant.toString.
     * Other text becomes null.
     */
    @TypeConverter
    fun stringToInstant(value: String?): Instant? {
        return runCatching {
            value?.let { Instant.parse(it) }
        }.getOrNull()
    }

    @TypeConverter
    fun instantToString(instant: Instant?): String? {
        return instant?.toString()
    }
}
