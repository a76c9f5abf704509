/*
 * Converts CoordinateRemote to and from a JSON object with Latitude and Longitude keys. fromJson
 * walks the object once, matching names through the shared options table and parsing each value
 * with the float adapter. toJson writes both keys in fixed order through the same adapter. Both
 * fields are required on read.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "RedundantVisibilityModifier",
    "RedundantNullable",
    "RedundantRequireNotNullCall",
    "RedundantSuppression",
    "LocalVariableName",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
internal class CoordinateRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<CoordinateRemote>() {
  /**
   * Index 0 is Latitude and 1 is Longitude, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Latitude", "Longitude")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.java, emptySet(), "latitude")

  @OptIn(ExperimentalStdlibApi::class)
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CoordinateRemote").append(')') }

  public override fun fromJson(reader: JsonReader): CoordinateRemote? {
    var latitude: Float? = null
    var longitude: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, and -1 means no match.
      when (reader.selectName(options)) {
        0 -> latitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "Latitude", reader)
        1 -> longitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "Longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only after the whole object is consumed, and latitude is checked
    // first.
    reader.endObject()
    return CoordinateRemote(
        latitude = latitude ?: throw Util.missingProperty("latitude", "Latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "Longitude", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CoordinateRemote?) {
    // A null value must go through a nullSafe wrapper, because this adapter never writes JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Latitude")
    floatAdapter.toJson(writer, value_.latitude)
    writer.name("Longitude")
    floatAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
