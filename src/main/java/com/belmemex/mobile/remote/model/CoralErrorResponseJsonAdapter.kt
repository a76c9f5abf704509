/*
 * Reads and writes CoralErrorResponse JSON. fromJson matches each key against a fixed option list,
 * keeps the values in locals and clears a bit in mask0 for each optional field it sees. The final
 * mask chooses between the primary constructor and a cached reflective one that applies Kotlin
 * defaults to absent fields. toJson writes all five keys in a fixed order.
 */
package com.belmemex.mobile.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Adapter to parse error responses from Coral API Endpoints
class CoralErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CoralErrorResponse>() {
    /**
     * The order here is the index selectName returns below, so 0 is Type and 4 is Status.
     * Reordering it means changing the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Type", "Title", "Detail", "Instance", "Status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<CoralErrorResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CoralErrorResponse"})"

    override fun fromJson(reader: JsonReader): CoralErrorResponse {
        var type: String? = null
        var title: String? = null
        var detail: String? = null
        var instance: String? = null
        var status: Int? = null
        // All bits start set, and a set bit means the matching constructor parameter was absent
        // and should take its default. Only bits 0 to 3 are cleared, one for each optional string.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    detail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    instance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                // Status has no default and no mask bit. An explicit JSON null fails here, and an
                // absent key fails after the loop.
                4 -> status =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "Status",
                        reader
                    )
            }
        }
        reader.endObject()
        // Reading all four optional keys clears bits 0 to 3 and leaves 0xFFFFFFF0, so the primary
        // constructor is used. For example, a body with only Type and Status gives 0xFFFFFFFE, so
        // the else branch runs.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            CoralErrorResponse(
                type = type,
                title = title,
                detail = detail,
                instance = instance,
                status = status ?: throw Util.missingProperty("status", "Status", reader)
            )
        } else {
            // Looks up the synthetic default-arguments constructor once and caches it in
            // constructorRef. Its trailing parameters are the mask and a marker.
            val localConstructor: Constructor<CoralErrorResponse> =
                this.constructorRef ?: CoralErrorResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also {
                        this.constructorRef = it
                    }
            // Arguments whose mask bits are set are ignored and replaced by the declared null
            // defaults.
            localConstructor.newInstance(
                type,
                title,
                detail,
                instance,
                status ?: throw Util.missingProperty("status", "Status", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoralErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("Detail")
        nullableStringAdapter.toJson(writer, value_.detail)
        writer.name("Instance")
        nullableStringAdapter.toJson(writer, value_.instance)
        writer.name("Status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
