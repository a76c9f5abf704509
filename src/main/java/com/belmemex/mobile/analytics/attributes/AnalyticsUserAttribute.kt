package com.belmemex.mobile.analytics.attributes

import com.belmemex.mobile.analytics.AnalyticsProvider

open class AnalyticsUserAttribute {

	/**
	 * Exactly one naming source is set: either type (enum constructor) or attributeName/quantumId
	 * (one-off constructor).
	 */
	val type: Type?
	val value: String
	val providers: List<AnalyticsProvider>
	val attributeName: String?
	val quantumId: Int?

	/** Use this constructor if the type is one of the enum values */
	constructor(
		type: Type,
		value: String,
		providers: List<AnalyticsProvider> = listOf(
			AnalyticsProvider.QUALTRICS,
			AnalyticsProvider.OPTIMIZELY,
			AnalyticsProvider.QUANTUM_METRIC
		)
	) {
		this.type = type
		this.value = value
		this.providers = providers
		// Left null so the name and quantum id come only from the enum; toEvent reads type first.
		this.attributeName = null
		this.quantumId = null
	}

	/** Use this constructor if you're trying to pass a one-off analytics attribute. */
	constructor(
		attributeName: String,
		quantumId: Int?,
		value: String,
		providers: List<AnalyticsProvider> = listOf(
			AnalyticsProvider.QUALTRICS,
			AnalyticsProvider.OPTIMIZELY
		)
	) {
		// Null type marks a one-off attribute, so toEvent falls back to attributeName and
		// quantumId.
		this.type = null
		this.attributeName = attributeName
		this.quantumId = quantumId
		this.value = value
		this.providers = providers
	}

	/**
	 * quantumId defaults to null, so APP_VERSION and BRAND_NAME carry no quantum id.
	 */
	enum class Type(val attributeName: String, val quantumId: Int? = null) {

		/** App version at time of event. */
		APP_VERSION("appVersion"),

		/** The build number */
		BUILD_NUMBER("buildNumber", 161),

		/** Brand name based on current park in app. */
		BRAND_NAME("brandName"),

		/** Open / Closed status */
		PARK_STATUS("parkStatus", 158),

		/** The current park's location status */
		PARK_LOCATION("parkLocation", 157),
	}
}
