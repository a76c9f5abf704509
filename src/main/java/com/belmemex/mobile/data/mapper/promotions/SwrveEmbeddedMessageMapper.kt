/*
 * Turns a Swrve embedded message's JSON payload into a PromotionalMessage, or null. map first
 * reads only schema_version and takes its major number. It then picks the data class for that
 * version, parses the whole payload with it and normalises blank strings. Unknown versions and
 * parse failures yield null and are logged to Timber and reported to Crashlytics with the raw
 * JSON.
 */
package com.belmemex.mobile.data.mapper.promotions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.swrve.sdk.messaging.SwrveEmbeddedMessage
import javax.inject.Inject
import timber.log.Timber

class SwrveEmbeddedMessageMapper @Inject constructor(private val moshi: Moshi) :
    Mapper<SwrveEmbeddedMessage, PromotionalMessage?>() {

    /**
     * When getVersion returns null, parsing is skipped and nothing more is reported here. Any null
     * from getPromotionalMessage is reported in also, so an exception caught inside it is reported
     * twice.
     */
    override fun map(t: SwrveEmbeddedMessage) = getVersion(t)?.let { version ->
        getPromotionalMessage(
            id = t.id,
            json = t.data,
            majorVersion = version
        ).also {
            if (it == null) {
                sendParsingError(t.data)
            }
        }
    }

    private fun getVersion(embeddedMessage: SwrveEmbeddedMessage): Int? = try {
        // Example: "2.3.1" splits to "2" and gives 2. A non-numeric major such as "v1" makes toInt
        // throw. A missing schema_version fails the non-null field. The catch turns both into
        // null.
        moshi.adapter(SwrveMessageDataVersion::class.java)
            .fromJson(embeddedMessage.data)
            ?.schemaVersion
            ?.split(".")
            ?.firstOrNull()
            ?.toInt()
    } catch (ex: Exception) {
        sendParsingError(embeddedMessage.data, ex)
        null
    }

    private fun getPromotionalMessage(
        id: Int,
        json: String,
        majorVersion: Int
    ): PromotionalMessage? {
        // A major version with no data class leaves the adapter null, so the method falls through
        // to return null.
        val dataModelForVersion = getDataModelForVersion(majorVersion)
        val adapter = dataModelForVersion?.let { moshi.adapter(it) }
        if (adapter != null) {
            try {
                // The cast holds because each versioned model extends SwrveEmbeddedMessageData.
                val data = adapter.fromJson(json) as SwrveEmbeddedMessageData?
                if (data != null) {
                    return PromotionalMessage(
                        id = id,
                        title = data.title,
                        imageUrl = data.imageUrl?.takeIf { it.isNotBlank() },
                        actionType =
                        PromotionalMessage.ActionType.fromString(data.action?.type),
                        actionUrl = data.action?.url?.takeIf { it.isNotBlank() },
                        displayRank = data.displayRank ?: 0,
                        parkId = data.parkId?.takeIf { it.isNotBlank() }?.lowercase()
                    )
                } else {
                    return null
                }
            } catch (ex: Exception) {
                sendParsingError(
                    json = json,
                    ex = ex
                )
            }
        }
        return null
    }

    /**
     * Only major version 1 has a model, so a new schema version needs a subclass and a branch
     * here.
     */
    private fun getDataModelForVersion(major: Int): Class<*>? {
        return when (major) {
            1 -> {
                SwrveEmbeddedMessageDataV1::class.java
            }
            else -> {
                null
            }
        }
    }

    /**
     * Crashlytics receives a new RuntimeException carrying only the message. The caught exception,
     * when there is one, goes only to Timber.
     */
    private fun sendParsingError(json: String, ex: Exception? = null) {
        val msg = "Error parsing campaign JSON: $json"
        Timber.e(ex, msg)
        FirebaseCrashlytics.getInstance().recordException(
            RuntimeException(msg)
        )
    }

    @JsonClass(generateAdapter = true)
    data class SwrveMessageDataVersion(
        @Json(name = "schema_version")
        val schemaVersion: String
    )

    /**
     * The shared base lets getPromotionalMessage read the same fields for any version, while each
     * subclass maps its own JSON names onto them.
     */
    abstract class SwrveEmbeddedMessageData(
        val title: String? = null,
        val imageUrl: String? = null,
        val action: SwrveEmbeddedMessageAction? = null,
        val displayRank: Int? = null,
        val parkId: String? = null
    )

    @SuppressWarnings("LongParameterList")
    @JsonClass(generateAdapter = true)
    class SwrveEmbeddedMessageDataV1(
        @Json(name = "campaign_title")
        title: String? = null,
        @Json(name = "image_url")
        imageUrl: String? = null,
        @Json(name = "action")
        action: SwrveEmbeddedMessageAction? = null,
        @Json(name = "display_rank")
        displayRank: Int? = null,
        @Json(name = "park_id")
        parkId: String? = null
    ) : SwrveEmbeddedMessageData(title, imageUrl, action, displayRank, parkId)

    @JsonClass(generateAdapter = true)
    data class SwrveEmbeddedMessageAction(
        @Json(name = "url")
        val url: String? = null,
        @Json(name = "type")
        val type: String? = null
    )
}
