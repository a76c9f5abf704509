/*
 * Checks how FeatureFlagEvaluator decides whether a flag is on: a value stored through
 * FeatureFlagPrefs overrides what the flag client reports, and a client with no project loaded
 * reports flags off. Each test builds an OptimizelyManager on the Robolectric application, a fixed
 * user id, a session proxy and preferences named "flags". A flag object only asks the evaluator
 * once it has been assigned to the flag's featureFlagEvaluator field.
 */
package com.belmemex.mobile.flags

import android.app.Application
import com.belmemex.mobile.analytics.AnalyticsSender
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.domain.repository.analytics.UserRepository
import com.belmemex.mobile.flags.impl.bool.MobileBuyTabFeatureFlag
import com.belmemex.mobile.flags.impl.bool.RestaurantHoursFeatureFlag
import com.belmemex.mobile.reporting.ConsoleLogger
import com.optimizely.ab.android.sdk.OptimizelyManager
import dagger.Lazy
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagEvaluatorTest {

    // A flag project as the flag service would serve it: mobile_buy_tab rolled out to everyone.
    private val datafile = """{"version":"4","projectId":"1","accountId":"1","revision":"1",
        "anonymizeIP":true,"botFiltering":false,"attributes":[],"audiences":[],"typedAudiences":[],
        "events":[],"experiments":[],"groups":[],"variables":[],
        "featureFlags":[{"id":"f1","key":"mobile_buy_tab","rolloutId":"r1","experimentIds":[],"variables":[]}],
        "rollouts":[{"id":"r1","experiments":[{"id":"e1","key":"e1","status":"Running","layerId":"r1",
          "audienceIds":[],"forcedVariations":{},
          "variations":[{"id":"v1","key":"on","featureEnabled":true,"variables":[]}],
          "trafficAllocation":[{"entityId":"v1","endOfRange":10000}]}]}]}"""

    @Test
    fun localOverrideBeatsTheFlagClient() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("flags", 0)
        // The SDK key names no real project; the project comes from the datafile passed to
        // initialize on the next line.
        val manager = OptimizelyManager.builder().withSDKKey("local").build(context)
        manager.initialize(context, datafile, false, false)
        val userId = GetUniqueUserId(object : UserRepository {
            override fun getUniqueUserId() = "user-1"
        })
        // Answers every SessionRepository call with an empty string, whatever the method.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionRepository::class.java)) { _, _, _ -> "" } as SessionRepository
        val featureFlagPrefs = FeatureFlagPrefs(Lazy { prefs })
        // The evaluator gets the manager, an analytics sender and the user, the active-user
        // lookup, and the override prefs.
        val evaluator = FeatureFlagEvaluator(manager, AnalyticsSender(userId, ConsoleLogger), userId, GetActiveUser(session), featureFlagPrefs)
        val buyTab = MobileBuyTabFeatureFlag().apply { featureFlagEvaluator = evaluator }
        val restaurantHours = RestaurantHoursFeatureFlag().apply { featureFlagEvaluator = evaluator }

        // Before any override, mobile_buy_tab is on through the datafile's rollout, and
        // restaurant_hours, which has no entry in the datafile, is off.
        assertTrue(buyTab.isEnabled())
        assertFalse(restaurantHours.isEnabled())

        // Overrides are stored under the flag keys and win in both directions: the rolled-out flag
        // turns off and the absent flag turns on.
        featureFlagPrefs.setFeatureFlagEnabled("mobile_buy_tab", false)
        featureFlagPrefs.setFeatureFlagEnabled("restaurant_hours", true)
        assertFalse(buyTab.isEnabled())
        assertTrue(restaurantHours.isEnabled())
    }

    @Test
    fun withoutAFlagProjectFlagsAreOff() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("flags", 0)
        // This manager is built but never initialized, so the evaluator has no project to read.
        val manager = OptimizelyManager.builder().withSDKKey("unreachable").build(context)
        val userId = GetUniqueUserId(object : UserRepository {
            override fun getUniqueUserId() = "user-1"
        })
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionRepository::class.java)) { _, _, _ -> "" } as SessionRepository
        val evaluator = FeatureFlagEvaluator(manager, AnalyticsSender(userId, ConsoleLogger), userId, GetActiveUser(session), FeatureFlagPrefs(Lazy { prefs }))

        // With no project and no stored override, even mobile_buy_tab reads off.
        assertFalse(MobileBuyTabFeatureFlag().apply { featureFlagEvaluator = evaluator }.isEnabled())
    }
}
