package com.belmemex.mobile.debugmenu

import android.app.Application
import android.content.Context
import com.belmemex.mobile.analytics.AnalyticsSender
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.flags.FeatureFlagEvaluator
import com.belmemex.mobile.flags.FeatureFlagPrefs
import com.belmemex.mobile.flags.impl.bool.AndroidDebugMenuFeatureFlag
import com.belmemex.mobile.reporting.SWLogger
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

/**
 * The debug menu's override switch: the value it stores is what the flag reports (the
 * unstarted flag service answers off), until restore defaults drops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlagOverrideTest {

    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.returnType == String::class.java) "user-1" else null } as T

    @Test
    fun overrideChangesWhatTheFlagReports() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = FeatureFlagPrefs(Lazy { app.getSharedPreferences("flags-test", Context.MODE_PRIVATE) })
        val logger = object : SWLogger() {
            override fun record(error: Throwable, caller: Any?) {}
            override fun logInfo(message: String, caller: Any?) {}
            override fun logWarning(message: String, caller: Any?) {}
            override fun logError(message: String, caller: Any?) {}
        }
        val userId = GetUniqueUserId(fake())
        val flag = AndroidDebugMenuFeatureFlag().apply {
            featureFlagEvaluator = FeatureFlagEvaluator(
                OptimizelyManager.builder().withSDKKey("test").build(app),
                AnalyticsSender(userId, logger), userId, GetActiveUser(fake()), prefs
            )
        }
        assertFalse(flag.isEnabled())

        prefs.setFeatureFlagEnabled(flag.featureKey, true)
        assertTrue(flag.isEnabled())

        prefs.restoreDefaults()
        assertFalse(flag.isEnabled())
    }
}
