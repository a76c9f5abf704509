/*
 * Converts SwrveEmbeddedMessageDataV1 to and from a JSON object with the keys campaign_title,
 * image_url, action, display_rank and park_id, each of which may be null. fromJson tracks which
 * keys appeared in a bit mask. When all five appeared, it calls the primary constructor. Otherwise
 * it calls a reflective constructor that receives the mask, so absent properties take their
 * declared defaults. toJson always writes all five keys in the same order, including nulls.
 */
package com.belmemex.mobile.data.mapper.promotions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SwrveEmbeddedMessageMapper_SwrveEmbeddedMessageDataV1JsonAdapter(moshi: Moshi) :
    JsonAdapter<SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageDataV1>() {
  /**
   * selectName returns the index of a key in this list, so the branches 0 to 4 in fromJson depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("campaign_title", "image_url",
      "action", "display_rank", "park_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableSwrveEmbeddedMessageActionAdapter:
      JsonAdapter<SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageAction?> =
      moshi.adapter(SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageAction::class.java, emptySet(),
      "action")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "displayRank")

  /**
   * The constructor is looked up on first need and then reused. Volatile makes the stored value
   * visible across threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageDataV1>?
      = null

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageDataV1").append(')') }

  public override fun fromJson(reader: JsonReader):
      SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageDataV1 {
    var title: String? = null
    var imageUrl: String? = null
    var action: SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageAction? = null
    var displayRank: Int? = null
    var parkId: String? = null
    // Each key read clears its own bit: title 0x1, imageUrl 0x2, action 0x4, displayRank 0x8,
    // parkId 0x10. For example, if only campaign_title and action arrive, the mask ends as
    // 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The bit clears even when the value is JSON null, so an explicit null replaces any
        // default.
        0 -> title = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x1.inv() }
        1 -> imageUrl = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x2.inv() }
        2 -> action = nullableSwrveEmbeddedMessageActionAdapter.fromJson(reader).also {
            mask0 = mask0 and 0x4.inv() }
        3 -> displayRank = nullableIntAdapter.fromJson(reader).also { mask0 = mask0 and 0x8.inv() }
        4 -> parkId = nullableStringAdapter.fromJson(reader).also { mask0 = mask0 and 0x10.inv() }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is the mask with all five low bits cleared, which means every key was present.
    if (mask0 == 0xffffffe0.toInt()) {
      return SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageDataV1(
        title = title,
        imageUrl = imageUrl,
        action = action,
        displayRank = displayRank,
        parkId = parkId
      )
    } else {
      // Some properties were absent: use the synthetic defaults constructor with the presence mask
      val localConstructor: Constructor<SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageDataV1> =
          this.constructorRef ?:
          SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageDataV1::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageAction::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Set bits in the mask mark the arguments that the constructor replaces with defaults. The
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          title,
          imageUrl,
          action,
          displayRank,
          parkId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value: SwrveEmbeddedMessageMapper.SwrveEmbeddedMessageDataV1?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("campaign_title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("action")
    nullableSwrveEmbeddedMessageActionAdapter.toJson(writer, value.action)
    writer.name("display_rank")
    nullableIntAdapter.toJson(writer, value.displayRank)
    writer.name("park_id")
    nullableStringAdapter.toJson(writer, value.parkId)
    writer.endObject()
  }
}
