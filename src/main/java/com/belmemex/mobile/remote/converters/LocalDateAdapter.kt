/*
 * Reads and writes LocalDate as unpadded month/day/year text, e.g. 7/4/2024. Unparsable input
 * makes fromJson throw DateTimeParseException.
 */
package com.belmemex.mobile.remote.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateAdapter {
    private val dateFormatter = DateTimeFormatter.ofPattern("M/d/yyyy")

    @ToJson
    fun toJson(value: LocalDate): String = dateFormatter.format(value)

    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.parse(value, dateFormatter)
}
