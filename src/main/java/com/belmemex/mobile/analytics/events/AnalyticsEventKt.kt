package com.belmemex.mobile.analytics.events

import com.belmemex.mobile.analytics.attributes.AnalyticsUserAttribute

// Convenience functions from the AnalyticsEvent open class for internal app usage.

internal fun AnalyticsEvent.toAttribute(): AnalyticsUserAttribute? {
	// Non-null for both constructors, so the null branch is reached only if neither field is set.
	val eventName: String? = type?.eventName ?: this.eventName
	val quantumId: Int? = type?.quantumId ?: this.quantumId

	// Properties are not carried over; only name, quantum id, value and providers pass to the
	// attribute.
	return eventName?.let {
		AnalyticsUserAttribute(
			it,
			quantumId,
			value,
			providers
		)
	}
}
