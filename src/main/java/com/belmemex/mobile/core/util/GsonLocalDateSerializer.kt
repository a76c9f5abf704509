/*
 * Gson adapter that writes LocalDate as ISO yyyy-MM-dd text and reads the same form back.
 */
package com.belmemex.mobile.core.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class GsonLocalDateSerializer : JsonDeserializer<LocalDate>, JsonSerializer<LocalDate> {
    override fun serialize(
        src: LocalDate?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        return JsonPrimitive(DateTimeFormatter.ISO_LOCAL_DATE.format(src))
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): LocalDate? {
        // Null json gives null. A non-primitive element throws from asJsonPrimitive, and text in
        // any other format throws DateTimeParseException; both propagate to the caller.
        return json?.asJsonPrimitive?.asString?.let {
            LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE)
        }
    }
}
