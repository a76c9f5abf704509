/*
 * Page open or close event carrying the page name as its value, sent to one provider.
 */
package com.belmemex.mobile.analytics.events

import com.belmemex.mobile.analytics.AnalyticsProvider

class PageEvent internal constructor(
	type: AnalyticsEvent.Type,
	pageName: String
) : AnalyticsEvent(
	type = type,
	value = pageName,
	providers = listOf(AnalyticsProvider.QUANTUM_METRIC)
) {

	init {
		// Any other type, such as CLICKED, makes require throw IllegalArgumentException during
		// construction.
		require(this.type in listOf(AnalyticsEvent.Type.PAGE_OPEN, AnalyticsEvent.Type.PAGE_CLOSE)) { "PageEvent only accepts PAGE_OPEN or PAGE_CLOSE types." }
	}
}
