/*
 * Round-trips date and time values through Gson with the project's serializers registered,
 * checking that they are written as ISO-8601 strings and read back equal.
 */
package com.belmemex.mobile.core.util

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.TimeZone

class GsonTimeSerializersTest {
    private data class Slot(val date: LocalDate?, val start: LocalDateTime?, val time: LocalTime?)

    private val gson = GsonBuilder()
        .registerTypeAdapter(LocalDate::class.java, GsonLocalDateSerializer())
        .registerTypeAdapter(LocalDateTime::class.java, GsonLocalDateTimeSerializer())
        .registerTypeAdapter(LocalTime::class.java, GsonLocalTimeSerializer())
        .registerTypeAdapter(TimeZone::class.java, GsonTimeZoneSerializer())
        .create()

    @Test
    fun timesRoundTripAsIsoText() {
        val slot = Slot(
            LocalDate.of(2030, 6, 3),
            LocalDateTime.of(2030, 6, 3, 9, 30),
            LocalTime.of(17, 45, 10),
        )
        val json = gson.toJson(slot)
        /**
         * Seconds are written even when they are zero, as in the 09:30:00 of start, so the strings
         * are full ISO local forms.
         */
        assertEquals(
            """{"date":"2030-06-03","start":"2030-06-03T09:30:00","time":"17:45:10"}""",
            json,
        )
        assertEquals(slot, gson.fromJson(json, Slot::class.java))

        val zone = TimeZone.getTimeZone("America/Chicago")
        /**
         * Passing TimeZone::class.java makes Gson pick the TimeZone adapter rather than look up
         * the concrete subclass that getTimeZone returns. The zone is written as its ID.
         */
        assertEquals("\"America/Chicago\"", gson.toJson(zone, TimeZone::class.java))
        assertEquals(zone, gson.fromJson("\"America/Chicago\"", TimeZone::class.java))
    }
}
