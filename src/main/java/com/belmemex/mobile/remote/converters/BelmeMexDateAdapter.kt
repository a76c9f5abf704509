/*
 * Converts java.util.Date to and from month/day/year text, read and written as America/New_York
 * time. Each direction tries the three patterns in array order and returns the first result that
 * succeeds. If none does, it logs to Timber and Crashlytics and returns null.
 */
package com.belmemex.mobile.remote.converters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

class BelmeMexDateAdapter {
    private val defaultTimezone: TimeZone =
        TimeZone.getTimeZone(EASTERN_TIMEZONE)

    @ToJson
    fun toJson(date: Date?): String? {
        return date?.let { tryToParseDate(it) }
    }

    private fun tryToParseDate(date: Date): String? {
        // The AM/PM pattern comes first, so formatting yields text such as 3/14/2024 02:05:07 PM.
        BELMEMEX_DATE_FORMATS.forEach { format ->
            try {
                // A new SimpleDateFormat per attempt keeps these mutable formatters from being
                // shared between calls.
                val dateFormat = SimpleDateFormat(format, Locale.US)
                dateFormat.timeZone = defaultTimezone
                return dateFormat.format(date)
            } catch (e: Exception) {
                Timber.e("Error parsing date into string from format $format: $e")
            }
        }
        Timber.e("Error parsing date into string")
        FirebaseCrashlytics.getInstance().log("Error parsing date into string")
        return null
    }

    @FromJson
    fun fromJson(str: String): Date? {
        return tryToParseString(str)
    }

    private fun tryToParseString(str: String): Date? {
        // Example: 3/14/2024 14:05:07.1234567 becomes 3/14/2024 14:05:07.123. The AM/PM pattern
        // fails at the dot, and the fraction pattern then reads 123 ms. All seven digits would
        // instead count as 1234567 ms.
        val text = truncateFraction(str)
        BELMEMEX_DATE_FORMATS.forEach { format ->
            try {
                val dateFormat = SimpleDateFormat(format, Locale.US)
                dateFormat.timeZone = defaultTimezone
                // parse may stop before the end of the text, so the date-only pattern also takes
                // strings that merely start with a date.
                return dateFormat.parse(text)
            } catch (e: Exception) {
                Timber.e("Error parsing string into date format $format: $e")
            }
        }
        Timber.e("Error parsing string into date: $str")
        FirebaseCrashlytics.getInstance().log("Error parsing string into date: $str")
        return null
    }

    // Keeps only the first three fractional-second digits so they are read as milliseconds.
    private fun truncateFraction(str: String): String =
        str.replace(EXTRA_FRACTION_DIGITS, "$1")

    companion object {
        private const val BELMEMEX_DATE_TIME_MS_FORMAT = "M/d/yyyy HH:mm:ss.SSSSSSS"
        private const val BELMEMEX_DATE_TIME_AMPM_FORMAT = "M/d/yyyy hh:mm:ss aa"
        private const val BELMEMEX_DATE_FORMAT = "M/d/yyyy"
        private const val EASTERN_TIMEZONE = "America/New_York"
        private val EXTRA_FRACTION_DIGITS = Regex("""(\.\d{3})\d+$""")
        private val BELMEMEX_DATE_FORMATS =
            arrayOf(BELMEMEX_DATE_TIME_AMPM_FORMAT, BELMEMEX_DATE_TIME_MS_FORMAT, BELMEMEX_DATE_FORMAT)
    }
}
