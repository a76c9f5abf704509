/*
 * Reports a park status as the PARK_STATUS user attribute, using the default providers.
 */
package com.belmemex.mobile.analytics.attributes

import com.belmemex.mobile.analytics.model.ParkStatus

class ParkStatusAttribute(status: ParkStatus) : AnalyticsUserAttribute(
	type = AnalyticsUserAttribute.Type.PARK_STATUS,
	value = status.value
)
