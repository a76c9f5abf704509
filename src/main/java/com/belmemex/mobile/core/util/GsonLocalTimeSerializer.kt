/*
 * Gson adapter that stores LocalTime as ISO text and parses it back. It always writes HH:mm:ss,
 * adds a fraction only when nanoseconds are nonzero, and also accepts plain HH:mm when reading.
 */
package com.belmemex.mobile.core.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class GsonLocalTimeSerializer : JsonDeserializer<LocalTime>, JsonSerializer<LocalTime> {
    override fun serialize(
        src: LocalTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        return JsonPrimitive(DateTimeFormatter.ISO_LOCAL_TIME.format(src))
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): LocalTime? {
        // Null json gives null, and malformed text throws DateTimeParseException.
        return json?.asJsonPrimitive?.asString?.let {
            LocalTime.parse(it, DateTimeFormatter.ISO_LOCAL_TIME)
        }
    }
}
