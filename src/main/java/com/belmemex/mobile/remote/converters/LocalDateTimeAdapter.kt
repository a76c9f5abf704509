/*
 * Converts LocalDateTime to and from ISO-8601 text. Null stays null, and any failure becomes null
 * after being logged to swLogger.
 */
package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.reporting.SWLogger
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class LocalDateTimeAdapter @Inject constructor(private val swLogger: SWLogger) {

  @ToJson
  fun toJson(value: LocalDateTime?): String? {
    return value?.let {
      value.runCatching {
        toString()
      }.getOrNull() ?: run {
        swLogger.logError("Error parsing LocalDateTime into String: $value", this)
        null
      }
    }
  }

  @FromJson
  fun fromJson(value: String?): LocalDateTime? {
    return value?.let {
      // A trailing Z picks the zoned parser, which accepts that marker. LocalDateTime keeps only
      // the local fields, so 2024-03-14T10:15:30Z reads as 10:15:30 with no zone shift.
      val formatter = if (value.lastOrNull()?.uppercaseChar() == 'Z') {
        DateTimeFormatter.ISO_ZONED_DATE_TIME
      } else {
        DateTimeFormatter.ISO_LOCAL_DATE_TIME
      }
      value.runCatching {
        LocalDateTime.parse(value, formatter)
      }.getOrNull() ?: run {
        swLogger.logError("Error parsing String into LocalDateTime: $value", this)
        null
      }
    }
  }
}
