package com.belmemex.mobile.analytics.interactions

import android.content.Context
import android.content.SharedPreferences
import com.qualtrics.digital.Qualtrics
import com.belmemex.mobile.analytics.util.QualtricsScreen
import com.belmemex.mobile.reporting.SWLogger
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Interaction thresholds for Qualtrics survey prompt.
private const val POI_VIEW_THRESHOLD: Int = 5
/**
 * Counted per call to handleInteraction with the map screen name, not per visit, so five taps on
 * one visit reach it.
 */
private const val MAP_INTERACTION_THRESHOLD: Int = 5
/**
 * One visit to the order confirmation screen is enough; the counter lives only in memory, so it
 * resets with the process.
 */
private const val ORDER_CONFIRMATION_THRESHOLD: Int = 1

// Qualtrics Constants
private const val SURVEY_LAUNCH_DELAY: Long = 2500 // Milliseconds to wait for Qualtrics to appear
private const val KEY_HAS_SEEN_SURVEY = "hasSeenSurvey"
/**
 * Caps failed targeting evaluations per process lifetime; attemptsToShowSurvey is not persisted,
 * so a new process starts again at zero.
 */
private const val MAX_ATTEMPTS_ON_FAIL: Int = 3

private fun Int?.orZero(): Int = this ?: 0

/**
 * Handles user interaction events and triggers Qualtrics survey based on predefined thresholds.
 *
 * This singleton tracks various user interactions such as view visits, map interactions, and order confirmations.
 * When a user reaches certain thresholds, it decides whether to display a Qualtrics survey, and logs repeated failures to show it.
 *
 * @property appContext The application context.
 * @property sharedPreferences Shared preferences to track whether a survey has been shown.
 * @property swLogger Logger instance to record events and exceptions, particularly around survey display.
 */
@Singleton
class InteractionHandler @Inject constructor(
  private val appContext: Context,
  private val sharedPreferences: Lazy<SharedPreferences>,
  private val swLogger: SWLogger,
) {
  private val viewsVisited: MutableMap<String, Int> = mutableMapOf()
  private val viewInteractions: MutableMap<String, Int> = mutableMapOf()
  private var attemptsToShowSurvey: Int = 0
  @Volatile
  private var isSurveyPending: Boolean = false
  /**
   * Survey evaluation runs off the main thread; this scope is never cancelled, so pending delayed
   * launches outlive any screen.
   */
  private val delayScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

  /**
   * Persisted flag: once true, no survey is triggered again even across restarts.
   */
  private var hasSeenSurvey: Boolean
    get() = sharedPreferences.get().getBoolean(KEY_HAS_SEEN_SURVEY, false)
    set(value) = sharedPreferences.get().edit().putBoolean(KEY_HAS_SEEN_SURVEY, value).apply()

  /**
   * Tracks the number of times a user has visited a specific view.
   *
   * @param screenName The name/key of the view being tracked.
   */
  fun handleViewVisit(screenName: String) {
    // First visit stores 1; later visits add one, so a missing key and a zero count behave the
    // same.
    viewsVisited[screenName] = viewsVisited[screenName]?.plus(1) ?: 1
    if (shouldTriggerSurvey) triggerSurvey()
  }

  /**
   * Tracks the number of times a user has interacted with a specific view.
   *
   * @param screenName The name/key of the view being tracked.
   */
  fun handleInteraction(screenName: String) {
    viewInteractions[screenName] = viewInteractions[screenName]?.plus(1) ?: 1
    if (shouldTriggerSurvey) triggerSurvey()
  }

  /**
   * Determines whether a survey should be triggered based on user interaction.
   * A survey will not be triggered if the user has already seen one.
   *
   * @return `true` if a survey should be shown, `false` otherwise.
   */
  private val shouldTriggerSurvey: Boolean
    get() {
      val isFiftyPercentPoiReviews = hasReachedPoiViewThreshold
      val isFiftyPercentMapInteractions = hasReachedMapInteractionThreshold
      val isOrderPlaced = hasReachedOrderConfirmationThreshold
      // Only one launch may be pending at a time; later events wait until its evaluation sets
      // hasSeenSurvey or counts a failure.
      return listOf(isFiftyPercentPoiReviews, isFiftyPercentMapInteractions, isOrderPlaced).any { it } && !hasSeenSurvey && !isSurveyPending && attemptsToShowSurvey < MAX_ATTEMPTS_ON_FAIL // do not trigger more than 3 times in the life of the app
    }

  /**
   * Checks if user has reached POI view threshold.
   *
   * @return `true` if POI detail views reached the threshold, `false` otherwise.
   */
  private val hasReachedPoiViewThreshold: Boolean
    get() {
      val poiDetailViews = viewsVisited[QualtricsScreen.PointOfInterestDetailScreen.viewName].orZero()
      return poiDetailViews >= POI_VIEW_THRESHOLD
    }

  /**
   * Checks if user has reached map interaction threshold.
   *
   * @return `true` if map interactions reached the threshold, `false` otherwise.
   */
  private val hasReachedMapInteractionThreshold: Boolean
    get() {
      val mapInteractions = viewInteractions[QualtricsScreen.MapScreen.viewName].orZero()
      return mapInteractions >= MAP_INTERACTION_THRESHOLD
    }

  /**
   * Checks if user has reached order confirmation threshold.
   *
   * @return `true` if an order has been confirmed, `false` otherwise.
   */
  private val hasReachedOrderConfirmationThreshold: Boolean
    get() {
      val hasPlacedOrder = viewsVisited[QualtricsScreen.OrderConfirmationScreen.viewName].orZero()
      return hasPlacedOrder >= ORDER_CONFIRMATION_THRESHOLD
    }

  /**
   * Triggers the Qualtrics survey.
   * If targeting fails too many times, the error is logged.
   */
  private fun triggerSurvey(): Job {
    val qualtrics = Qualtrics.instance().also { q ->
      q.initializeProject("YOUR_QUALTRICS_BRAND_ID", "YOUR_QUALTRICS_PROJECT_ID", appContext)
      // Custom property available to Qualtrics targeting logic when the project is evaluated.
      q.properties.setString("showSurvey", "true")
    }

    // Wait for Qualtrics to render before evaluating the project.
    isSurveyPending = true
    return delayScope.launch {
      // 2500 ms pause before evaluation so Qualtrics has time to appear.
      delay(SURVEY_LAUNCH_DELAY)
      qualtrics.evaluateProject { targetResults ->
        try {
          if (targetResults.any { it.value.passed() }) {
            qualtrics.display(appContext)
            hasSeenSurvey = true
          } else {
            attemptsToShowSurvey += 1
            // Equality means the error is logged once; further failures stop only because
            // shouldTriggerSurvey blocks new launches at the cap.
            if (attemptsToShowSurvey == MAX_ATTEMPTS_ON_FAIL) {
              swLogger.logError("Failed to show survey after $attemptsToShowSurvey attempts. Skipping until next session.", this@InteractionHandler)
            }
          }
        } finally {
          isSurveyPending = false
        }
      }
    }
  }
}
