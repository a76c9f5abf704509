package com.belmemex.mobile.analytics.util

/**
 * Sealed class representing different screens available in the Qualtrics interaction system.
 *
 * Each object within this class corresponds to a view (screen) that can be tracked for user interactions
 * and triggered for surveys through the Qualtrics platform.
 *
 * @property viewName The name of the view, used to identify the screen in analytics or survey targeting.
 */
sealed class QualtricsScreen(val viewName: String) {
  /**
   * viewName is the key InteractionHandler counts under; callers must pass exactly this string for
   * thresholds to count.
   */
  object PointOfInterestDetailScreen : QualtricsScreen("poiDetail")

  object MapScreen : QualtricsScreen("map")

  /**
   * Counted as a visit, so one visit satisfies the order threshold.
   */
  object OrderConfirmationScreen : QualtricsScreen("orderConfirmation")
}
