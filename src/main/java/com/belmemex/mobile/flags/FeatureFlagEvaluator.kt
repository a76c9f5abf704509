/*
 * Decides whether a feature, or one Boolean variable of a feature, is on for the current user. A
 * stored override in FeatureFlagPrefs wins. Only when no override exists is Optimizely asked,
 * through a user context built from the unique user id and merged attributes. Any exception or
 * missing answer ends as false.
 */
package com.belmemex.mobile.flags

import androidx.annotation.VisibleForTesting
import com.optimizely.ab.OptimizelyUserContext
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.belmemex.mobile.analytics.AnalyticsProvider
import com.belmemex.mobile.analytics.AnalyticsSender
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.session.GetActiveUser

import javax.inject.Inject

private const val KEY_USER_EMAIL = "userEmail"

private const val KEY_PLATFORM = "platform"

private const val VALUE_PLATFORM = "Android"

class FeatureFlagEvaluator @Inject constructor(
    private val optimizelyManager: OptimizelyManager,
    private val analyticsSender: AnalyticsSender,
    private val optimizelyUserId: GetUniqueUserId,
    private val getActiveUser: GetActiveUser,
    private val featureFlagPrefs: FeatureFlagPrefs
) {

    /**
     * An override stored under featureKey is returned as is, even when it is false. Otherwise an
     * exception or null anywhere in the Optimizely path becomes false.
     */
    fun isEnabled(featureKey: String): Boolean {
        return featureFlagPrefs.getFeatureFlagEnabled(featureKey)
                ?: runCatching { getUserContext()?.decide(featureKey)?.enabled }.getOrNull().getOrFalse()
    }

    /**
     * This uses the same fallback order, but the override key and the remote value both address
     * variableKey within the feature.
     */
    fun isEnabled(featureKey: String, variableKey: String): Boolean {
        return featureFlagPrefs.getFeatureFlagEnabled(featureKey, variableKey)
                ?: runCatching {
                    getUserContext()
                        ?.decide(featureKey)
                        ?.variables?.getValue<Boolean>(variableKey, Boolean::class.java)
                }.getOrNull().getOrFalse()
    }

    @VisibleForTesting
    fun buildUserAttributes(): Map<String, Any> {
        return analyticsSender.getUserAttributesFor(AnalyticsProvider.OPTIMIZELY) +
                (KEY_USER_EMAIL to (getActiveUser() ?: "")) +
                (KEY_PLATFORM to VALUE_PLATFORM)
    }

    private fun getUserContext(): OptimizelyUserContext? {
        return optimizelyManager.optimizely
            .createUserContext(optimizelyUserId(), buildUserAttributes())
    }

}
