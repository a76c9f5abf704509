/*
 * Converts Instant to and from ISO-8601 UTC text such as 2024-03-14T18:05:07Z. A null value passes
 * through as null. A formatting or parsing failure is reported to swLogger, with the adapter as
 * the second argument, and yields null instead of throwing.
 */
package com.belmemex.mobile.remote.converters

import com.belmemex.mobile.reporting.SWLogger
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.format.DateTimeFormatter

class InstantAdapter(private val swLogger: SWLogger) {

  @ToJson
  fun toJson(value: Instant?): String? {
    return value?.let {
      value.runCatching {
        DateTimeFormatter.ISO_INSTANT.format(value)
      }.getOrNull() ?: run {
        swLogger.logError("Error parsing Instant into String: $value", this)
        null
      }
    }
  }

  @FromJson
  fun fromJson(value: String?): Instant? {
    return value?.let {
      value.runCatching {
        Instant.parse(value)
      }.getOrNull() ?: run {
        swLogger.logError("Error parsing String into Instant: $value", this)
        null
      }
    }
  }
}
