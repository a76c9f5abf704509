package com.belmemex.mobile.analytics.events

import com.belmemex.mobile.analytics.AnalyticsProvider

// External facing Open class, to be inherited by subclasses like ParkStatusEvent.kt

open class AnalyticsEvent {

	/**
	 * Exactly one of type or eventName is non-null, depending on which constructor ran.
	 */
	val type: Type?
	val value: String
	val properties: Map<String, String>
	val providers: List<AnalyticsProvider>

	val eventName: String?
	val quantumId: Int?

	/** Use this constructor if the type is one of the enum values */
	constructor(
		type: Type,
		value: String,
		properties: Map<String, String> = mapOf(),
		providers: List<AnalyticsProvider> = listOf(AnalyticsProvider.QUANTUM_METRIC, AnalyticsProvider.OPTIMIZELY)
	) {
		this.type = type
		this.value = value
		this.properties = properties
		this.providers = providers
		// Name and quantum id come from type; toAttribute reads type before these fields.
		this.eventName = null
		this.quantumId = null
	}

	/** Use this constructor if you're trying to pass a one-off analytics event. */
	constructor(
		eventName: String,
		quantumId: Int?,
		value: String,
		properties: Map<String, String> = mapOf(),
		providers: List<AnalyticsProvider> = listOf(
			AnalyticsProvider.OPTIMIZELY
		)
	) {
		// Null type marks a one-off event named by eventName.
		this.type = null
		this.eventName = eventName
		this.quantumId = quantumId
		this.value = value
		this.properties = properties
		this.providers = providers
	}

	/**
	 * PARK_STATUS_UPDATED and ONBOARDING_COMPLETE have no quantum id, so they resolve to null.
	 */
	enum class Type(val eventName: String, val quantumId: Int? = null) {
		PARK_STATUS_UPDATED("parkStatusUpdated"),
		PAGE_OPEN("pageOpen", 175),
		PAGE_CLOSE("pageClose", 176),
		CLICKED("cta", 177),
		ONBOARDING_COMPLETE("onboardingComplete"),
	}

	/**
	 * Keys used in the properties map, as ParkStatusEvent does.
	 */
	enum class Property(val propertyName: String) {
		PARK_STATUS("parkStatus"),
		PARK_LOCATION("parkLocation")
	}
}
