/*
 * Moshi JsonAdapter for SwrveEmbeddedMessageAction that reads the "url" and "type" string fields
 * and writes both back. fromJson records in a bit mask which keys appeared. When both are present
 * it calls the constructor directly. Otherwise it looks up the defaults-aware constructor by
 * reflection once, caches it in constructorRef and passes it the mask so that absent fields take
 * their declared defaults.
 */
package com.belmemex.mobile.data.mapper.promotions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class SwrveEmbeddedMessageMapper_SwrveEmbeddedMessageActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageAction>() {
  /**
   * The order of the names fixes the selectName results: 0 for url, 1 for type, and -1 for any
   * other key, which is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * Volatile makes a constructor cached by one thread visible to others. Threads that race may
   * each look it up, and either result is stored.
   */
  @Volatile
  private var constructorRef: Constructor<SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageAction>?
      = null

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(")
          .append("SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageAction")
          .append(')')
      }

  override fun fromJson(reader: JsonReader): SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageAction {
    var url: String? = null
    var type: String? = null
    // All bits start set. Reading url clears bit 0 and reading type clears bit 1, even when the
    // JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both keys appeared, e.g. {"url":"a","type":"b"}.
    if (mask0 == 0xfffffffc.toInt()) {
      return SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageAction(
          url = url,
          type = type
      )
    }
    val localConstructor: Constructor<SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageAction> =
        this.constructorRef ?:
        SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageAction::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which parameters to default, and the trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(
        url,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
