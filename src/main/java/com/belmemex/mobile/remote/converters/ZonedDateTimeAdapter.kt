/*
 * Converts ZonedDateTime to and from ISO text such as 2024-03-14T10:15:30-04:00[America/New_York].
 * Null input and any format or parse failure both yield null, with nothing logged.
 */
package com.belmemex.mobile.remote.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZonedDateTimeAdapter {

  @ToJson
  fun toJson(value: ZonedDateTime?): String? {
    return value.runCatching {
      value?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }.getOrNull()
  }

  @FromJson
  fun fromJson(value: String?): ZonedDateTime? {
    return value.runCatching {
      value?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_ZONED_DATE_TIME) }
    }.getOrNull()
  }
}
