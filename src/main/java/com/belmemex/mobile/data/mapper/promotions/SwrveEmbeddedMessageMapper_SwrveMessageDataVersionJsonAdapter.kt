/*
 * Converts SwrveMessageDataVersion to and from a JSON object whose single required key,
 * schema_version, holds a non-null string. fromJson skips any other keys and fails if the value is
 * null. It also fails once the object has closed if the key never appeared. toJson writes just
 * that one key.
 */
package com.belmemex.mobile.data.mapper.promotions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SwrveEmbeddedMessageMapper_SwrveMessageDataVersionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SwrveEmbeddedMessageMapper.SwrveMessageDataVersion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("schema_version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "schemaVersion")

  public override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("SwrveEmbeddedMessageMapper.SwrveMessageDataVersion")
      append(')') }

  public override fun fromJson(reader: JsonReader):
      SwrveEmbeddedMessageMapper.SwrveMessageDataVersion {
    var schemaVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for schema_version throws here at once, before the missing-key
        // check below is reached.
        0 -> schemaVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("schemaVersion", "schema_version", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If schemaVersion is still null at this point, the key was absent from the object. The error
    // names both the property and its JSON key.
    return SwrveEmbeddedMessageMapper.SwrveMessageDataVersion(
      schemaVersion = schemaVersion ?: throw Util.missingProperty("schemaVersion", "schema_version",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: SwrveEmbeddedMessageMapper.SwrveMessageDataVersion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("schema_version")
    stringAdapter.toJson(writer, value.schemaVersion)
    writer.endObject()
  }
}
