package com.belmemex.mobile.analytics.attributes

import com.belmemex.mobile.analytics.events.AnalyticsEvent

// Convenience functions from the AnalyticsUserAttribute open class for internal app usage.

internal fun AnalyticsUserAttribute.toEvent(): AnalyticsEvent? {
	// Null only if both are null, which neither constructor allows; the let below then yields
	// null.
	val eventName: String? = type?.attributeName ?: attributeName
	// An enum type with a null quantumId does not fall back to a useful value, since the enum
	// constructor leaves this.quantumId null.
	val quantumId: Int? = type?.quantumId ?: this.quantumId

	return eventName?.let {
		AnalyticsEvent(
			it,
			quantumId,
			value,
			providers = providers
		)
	}
}
