// Stand-in for the Swrve marketing SDK (com.swrve.sdk), which is not served. There is no Swrve
// service here: the SDK keeps what the app gives it (user, properties, events) in memory. Its
// message-center campaigns are a plain list that stays empty unless a campaign is put in it (as a
// marketing console would publish one). Only the members the app calls.
package com.swrve.sdk

import android.content.Context
import com.swrve.sdk.config.SwrveConfig
import com.swrve.sdk.messaging.SwrveBaseCampaign
import com.swrve.sdk.messaging.SwrveEmbeddedMessage
import java.util.concurrent.CopyOnWriteArrayList

class SwrveSDK private constructor(
    val context: Context,
    val appId: Int,
    val apiKey: String,
    val config: SwrveConfig,
) {
    @Volatile var userId: String? = null
        private set
    val userProperties: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    val queuedEvents: MutableList<Pair<String, Map<String, String>>> = CopyOnWriteArrayList()
    val shownMessages: MutableList<SwrveEmbeddedMessage> = CopyOnWriteArrayList()
    val pressedButtons: MutableList<Pair<SwrveEmbeddedMessage, String>> = CopyOnWriteArrayList()

    /** The campaigns published to this user; the Swrve service would fill it, here whoever publishes one. */
    val messageCenterCampaigns: MutableList<SwrveBaseCampaign> = CopyOnWriteArrayList()

    companion object {
        @Volatile private var instance: SwrveSDK? = null

        @JvmStatic
        fun createInstance(context: Context, appId: Int, apiKey: String, config: SwrveConfig): SwrveSDK {
            require(apiKey.isNotEmpty()) { "Api key must not be empty" }
            return SwrveSDK(context.applicationContext ?: context, appId, apiKey, config).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): SwrveSDK =
            instance ?: throw RuntimeException("Please call SwrveSDK.createInstance first in your Application class.")

        @JvmStatic
        fun userUpdate(attributes: Map<String, String>) {
            getInstance().userProperties.putAll(attributes)
        }

        @JvmStatic
        fun event(name: String, payload: Map<String, String>) {
            // Events are only added to this list and are never sent or cleared, unlike the real
            // SDK, which uploads queued events to the Swrve service.
            getInstance().queuedEvents.add(name to payload.toMap())
        }

        /** Switches the SDK to the given external user id (kept locally) and reports success. */
        @JvmStatic
        fun identify(userId: String, identityResponse: SwrveIdentityResponse) {
            getInstance().userId = userId
            // This always succeeds at once with the status "new" and the external id passed back
            // as the Swrve id; no identity service is asked, as it is in the real SDK.
            identityResponse.onSuccess("new", userId)
        }

        @JvmStatic
        fun embeddedMessageWasShownToUser(message: SwrveEmbeddedMessage) {
            getInstance().shownMessages.add(message)
        }

        @JvmStatic
        fun embeddedMessageButtonWasPressed(message: SwrveEmbeddedMessage, buttonName: String) {
            getInstance().pressedButtons.add(message to buttonName)
        }
    }
}
