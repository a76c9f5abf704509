/*
 * Sends analytics user attributes and events to several SDKs, chosen per item by its providers
 * list. The singleton keeps the latest attribute for each name, and that stored set is attached as
 * Optimizely attributes whenever an event is tracked there. initialize starts the LanvoTro SDK and
 * copies its session cookie into Crashlytics. Names are taken first from the item's type and then
 * from its own name field, and items with no name are skipped by the providers that need one.
 * Optimizely tracking does nothing until optimizelyClient is assigned and valid.
 */
package com.belmemex.mobile.analytics

import android.app.Application
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.qualtrics.digital.Qualtrics
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.SessionCookieOnChangeListener
import com.belmemex.mobile.analytics.attributes.AnalyticsUserAttribute
import com.belmemex.mobile.analytics.attributes.toEvent
import com.belmemex.mobile.analytics.events.AnalyticsEvent
import com.belmemex.mobile.analytics.events.toAttribute
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.reporting.SWLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.swrve.sdk.SwrveSDK
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Pair

@Singleton
class AnalyticsSender @Inject constructor(
    private val getUniqueUserId: GetUniqueUserId,
    private val swLogger: SWLogger
) {
    /**
     * Keyed by resolved attribute name. A later attribute with the same name replaces the earlier
     * one.
     */
    private val userAttributes: MutableMap<String, AnalyticsUserAttribute> = mutableMapOf()
    /**
     * Assigned from outside. While it is null or not valid, sendEventToOptimizely only returns.
     */
    var optimizelyClient: OptimizelyClient? = null

    fun initialize(application: Application) {
        initLanvoTro(application)
    }

    private fun initLanvoTro(application: Application) {
        @Suppress("MagicNumber")
        LanvoTro.initialize(
            "example-subscription",
            "YOUR_QUANTUM_METRIC_UID",
            application
        ).disableCrashReporting().start()

        // Only a non-null session cookie is copied into Crashlytics, and the user cookie is
        // ignored.
        LanvoTro.addSessionCookieOnChangeListener(object : SessionCookieOnChangeListener() {
            override fun onChange(sessionCookie: String?, userCookie: String?) {
                if (sessionCookie != null) {
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey(FIREBASE_KEY_QUANTUM_SESSION_COOKIE, sessionCookie)
                }
            }
        })
    }

    /**
     * An attribute with no resolvable name is not stored but is still dispatched. OPTIMIZELY is
     * not sent directly and only reaches Optimizely through the stored map when an event is
     * tracked.
     */
    fun setUserAttribute(vararg attributes: AnalyticsUserAttribute) {
        attributes.forEach { attribute ->
            val attributeName = attribute.type?.attributeName ?: attribute.attributeName
            attributeName?.let { name ->
                userAttributes[name] = attribute
            }

            attribute.providers.forEach { provider ->
                when (provider) {
                    // Quantum Metric receives attributes as events, converted with toEvent.
                    AnalyticsProvider.QUANTUM_METRIC -> sendEventToLanvoTro(attribute.toEvent())
                    AnalyticsProvider.QUALTRICS -> setQualtricsAttribute(attribute)
                    AnalyticsProvider.SWRVE -> setSwrveAttribute(attribute)
                    else -> {}
                }
            }
        }
    }

    /**
     * Optimizely gets the raw attribute values. Every other provider gets the stored attribute
     * objects themselves.
     */
    fun getUserAttributesFor(provider: AnalyticsProvider): Map<String, Any> =
        when (provider) {
            AnalyticsProvider.OPTIMIZELY -> userAttributes.mapValues { it.value.value }
            else -> userAttributes
        }

    fun sendEvent(event: AnalyticsEvent) {
        event.providers.forEach { provider ->
            when (provider) {
                AnalyticsProvider.QUANTUM_METRIC -> sendEventToLanvoTro(event)
                // Qualtrics stores events as string properties, so the event is converted to an
                // attribute first.
                AnalyticsProvider.QUALTRICS -> setQualtricsAttribute(event.toAttribute())
                AnalyticsProvider.OPTIMIZELY -> sendEventToOptimizely(event)
                AnalyticsProvider.SWRVE -> sendEventToSwrve(event)
                else -> {}
            }
        }
    }

    /**
     * Prefers the type's quantumId over the event's own. If neither exists, nothing is sent.
     */
    private fun sendEventToLanvoTro(event: AnalyticsEvent?) {
        if (event == null) return

        (event.type?.quantumId ?: event.quantumId)
            ?.let { quantumId -> LanvoTro.sendEvent(quantumId, event.value) }
    }

    private fun setQualtricsAttribute(attribute: AnalyticsUserAttribute?) {
        if (attribute == null) return

        val attributeName = attribute.type?.attributeName
            ?: attribute.attributeName
            ?: return

        with(Qualtrics.instance().properties) {
            setString(attributeName, attribute.value)
        }
    }

    /**
     * Without a name the event cannot be tracked, so an error is logged and the event is dropped.
     */
    private fun sendEventToOptimizely(event: AnalyticsEvent) {
        val eventName = event.type?.eventName ?: event.eventName
        if (eventName == null) {
            swLogger.logError("Error on sendEventToOptimizely(), event not valid", this)
            return
        }

        optimizelyClient?.let {
            if (it.isValid) {
                // The user id is fetched again for every tracked event.
                val userId = getUniqueUserId()
                // Sends the current snapshot of stored attributes and passes the event value as a
                // single tag keyed by the event name.
                optimizelyClient?.track(
                    eventName,
                    userId,
                    getUserAttributesFor(AnalyticsProvider.OPTIMIZELY),
                    mapOf(eventName to event.value)
                )
            }
        }
    }

    private fun setSwrveAttribute(attribute: AnalyticsUserAttribute?) {
        if (attribute == null) return

        val attributeName = attribute.type?.attributeName
            ?: attribute.attributeName
            ?: return

        // Swrve receives a single-entry map for each attribute.
        SwrveSDK.userUpdate(mapOf(Pair(attributeName, attribute.value)))
    }

    private fun sendEventToSwrve(event: AnalyticsEvent?) {
        if (event == null) return

        (event.type?.eventName ?: event.eventName)
            ?.let { swrveEventName -> SwrveSDK.event(swrveEventName, event.properties) }
    }

    companion object {
        private const val FIREBASE_KEY_QUANTUM_SESSION_COOKIE: String = "QuantumSessionCookie"
    }
}
