/*
 * Fixed ONBOARDING_COMPLETE event with an empty value and a single provider.
 */
package com.belmemex.mobile.analytics.events

import com.belmemex.mobile.analytics.AnalyticsProvider

internal class OnboardingCompleteEvent : AnalyticsEvent(
	type = AnalyticsEvent.Type.ONBOARDING_COMPLETE,
	value = "",
	providers = listOf(AnalyticsProvider.OPTIMIZELY)
)
