/*
 * Park status update event whose data travels in properties, not value, sent to one provider.
 */
package com.belmemex.mobile.analytics.events

import com.belmemex.mobile.analytics.AnalyticsProvider
import com.belmemex.mobile.analytics.model.ParkStatus

/**
 * Properties always hold parkStatus; parkLocation is added only when location is non-null.
 */
class ParkStatusEvent(
	status: ParkStatus,
	location: String? = null
) : AnalyticsEvent(
	type = AnalyticsEvent.Type.PARK_STATUS_UPDATED,
	value = "",
	properties = mutableMapOf(AnalyticsEvent.Property.PARK_STATUS.propertyName to status.value)
		.apply { location?.let { put(AnalyticsEvent.Property.PARK_LOCATION.propertyName, it) } },
	providers = listOf(AnalyticsProvider.SWRVE)
)
