/*
 * Gson adapter that stores a TimeZone as its id string. A null zone is written as the device
 * default zone's id.
 */
package com.belmemex.mobile.core.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.TimeZone

class GsonTimeZoneSerializer : JsonDeserializer<TimeZone>, JsonSerializer<TimeZone> {
    override fun serialize(
        src: TimeZone?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        return JsonPrimitive(src?.id ?: TimeZone.getDefault().id)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): TimeZone? {
        // Any exception yields null. An unknown id is not an error, though, because
        // TimeZone.getTimeZone returns GMT for it.
        return runCatching {
            json?.asJsonPrimitive?.asString?.let { TimeZone.getTimeZone(it) }
        }.getOrNull()
    }
}
