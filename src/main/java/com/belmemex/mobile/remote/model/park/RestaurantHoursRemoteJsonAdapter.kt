/*
 * Converts RestaurantHoursRemote to and from JSON with a streaming reader and writer. fromJson
 * matches each key against a fixed option table and decodes the value with one of two shared
 * adapters, one for nullable strings and one for nullable Ints. It records which of the 17 keys it
 * saw in a bitmask. It then builds the object through the primary constructor, or through a cached
 * synthetic constructor that fills in defaults. toJson writes all 17 keys in the same order as the
 * option table.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to obtain the two value adapters once, at construction; it keeps
 * no other reference to it.
 */
class RestaurantHoursRemoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestaurantHoursRemote>() {
    /**
     * The position of each name in this list is the index that selectName returns in fromJson, so
     * this order must match the when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RestaurantOpen",
            "RestaurantClose", "RestaurantDate", "WaitTime", "Status", "LastUpdateTime",
            "AttractionKey", "AttractionId", "AttractionName", "AttractionCode", "Name", "ParkId",
            "ParkName", "ParkOpen", "ParkClose", "WaitTimeExpireValue", "TimeZone")

    /**
     * One adapter serves every String property. The third argument only names the first property
     * that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "restaurantOpen")

    /**
     * Int::class.javaObjectType asks for java.lang.Integer rather than the primitive int, so a
     * JSON null decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "waitTime")

    @Volatile
    private var constructorRef: Constructor<RestaurantHoursRemote>? = null

    /**
     * The capacity 43 is the exact length of the result: 21 characters for the prefix, 21 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("RestaurantHoursRemote").append(')') }

    /**
     * Requires the reader to be positioned at a JSON object. Duplicate keys are allowed, and the
     * last value read wins. Values are decoded by the shared adapters, so a wrong value type fails
     * there.
     */
    override fun fromJson(reader: JsonReader): RestaurantHoursRemote {
        var restaurantOpen: String? = null
        var restaurantClose: String? = null
        var restaurantDate: String? = null
        var waitTime: Int? = null
        var status: String? = null
        var lastUpdateTime: String? = null
        var attractionKey: Int? = null
        var attractionId: String? = null
        var attractionName: String? = null
        var attractionCode: String? = null
        var name: String? = null
        var parkId: Int? = null
        var parkName: String? = null
        var parkOpen: String? = null
        var parkClose: String? = null
        var waitTimeExpireValue: Int? = null
        var timeZone: String? = null
        // Starts with all 32 bits set. Each recognised key clears its own bit, from bit 0 for
        // RestaurantOpen to bit 16 for TimeZone, so a bit left set marks a property that must take
        // its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for a name it does not know.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects and arrays, are
                    // skipped so that extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    restaurantOpen = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null. An explicit null counts
                    // as present and is passed in as given rather than defaulted.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    restaurantClose = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    restaurantDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    waitTime = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    lastUpdateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    attractionKey = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    attractionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    attractionName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    attractionCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    parkId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    parkName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    parkOpen = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    parkClose = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    waitTimeExpireValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    timeZone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                else -> continue
                }
            }
        reader.endObject()
        // 0xfffe0000 means that all of the low 17 bits were cleared, so every key appeared. For
        // example, if only WaitTime and ParkId were sent, bits 3 and 11 are cleared and the rest
        // stay set, so the code falls through to the defaults constructor.
        if (mask == 0xfffe0000.toInt()) {
            return RestaurantHoursRemote(
                    restaurantOpen,
                    restaurantClose,
                    restaurantDate,
                    waitTime,
                    status,
                    lastUpdateTime,
                    attractionKey,
                    attractionId,
                    attractionName,
                    attractionCode,
                    name,
                    parkId,
                    parkName,
                    parkOpen,
                    parkClose,
                    waitTimeExpireValue,
                    timeZone
                    )
        }
        // Looks up the synthetic constructor the Kotlin compiler generates for default arguments.
        // It takes the 17 properties, then an int mask (the primitive type), then a marker
        // parameter.
        val localConstructor: Constructor<RestaurantHoursRemote> = this.constructorRef ?:
                RestaurantHoursRemote::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passes the mask so that the constructor replaces every argument whose bit is still set
        // with its declared default, and passes null for the marker. Because every default here is
        // null, the values end up the same as on the direct path.
        return localConstructor.newInstance(
            restaurantOpen,
            restaurantClose,
            restaurantDate,
            waitTime,
            status,
            lastUpdateTime,
            attractionKey,
            attractionId,
            attractionName,
            attractionCode,
            name,
            parkId,
            parkName,
            parkOpen,
            parkClose,
            waitTimeExpireValue,
            timeZone,
            mask,
            null
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrapping this adapter with nullSafe()
     * allows null values.
     */
    override fun toJson(writer: JsonWriter, value: RestaurantHoursRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call, and null properties go to the adapters as null.
        // Whether a null appears in the output is up to the writer's null-serialising setting.
        writer.name("RestaurantOpen")
        nullableStringAdapter.toJson(writer, value.restaurantOpen)
        writer.name("RestaurantClose")
        nullableStringAdapter.toJson(writer, value.restaurantClose)
        writer.name("RestaurantDate")
        nullableStringAdapter.toJson(writer, value.restaurantDate)
        writer.name("WaitTime")
        nullableIntAdapter.toJson(writer, value.waitTime)
        writer.name("Status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("LastUpdateTime")
        nullableStringAdapter.toJson(writer, value.lastUpdateTime)
        writer.name("AttractionKey")
        nullableIntAdapter.toJson(writer, value.attractionKey)
        writer.name("AttractionId")
        nullableStringAdapter.toJson(writer, value.attractionId)
        writer.name("AttractionName")
        nullableStringAdapter.toJson(writer, value.attractionName)
        writer.name("AttractionCode")
        nullableStringAdapter.toJson(writer, value.attractionCode)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("ParkId")
        nullableIntAdapter.toJson(writer, value.parkId)
        writer.name("ParkName")
        nullableStringAdapter.toJson(writer, value.parkName)
        writer.name("ParkOpen")
        nullableStringAdapter.toJson(writer, value.parkOpen)
        writer.name("ParkClose")
        nullableStringAdapter.toJson(writer, value.parkClose)
        writer.name("WaitTimeExpireValue")
        nullableIntAdapter.toJson(writer, value.waitTimeExpireValue)
        writer.name("TimeZone")
        nullableStringAdapter.toJson(writer, value.timeZone)
        writer.endObject()
    }
}
