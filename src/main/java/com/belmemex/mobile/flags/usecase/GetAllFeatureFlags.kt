/*
 * Builds one map of feature key to on/off state from three layered sources: every
 * BooleanFeatureFlag subclass as judged by the evaluator, then the features the Optimizely client
 * reports enabled for the unique user id and evaluator-built attributes, then the values held in
 * FeatureFlagPrefs. A later source replaces an earlier value for the same key.
 */
package com.belmemex.mobile.flags.usecase

import com.optimizely.ab.android.sdk.OptimizelyManager
import com.belmemex.mobile.domain.interactor.BaseUseCase
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.flags.FeatureFlagEvaluator
import com.belmemex.mobile.flags.FeatureFlagPrefs
import com.belmemex.mobile.flags.impl.bool.BooleanFeatureFlag

import javax.inject.Inject

class GetAllFeatureFlags @Inject constructor(
    private val optimizelyManager: OptimizelyManager,
    private val featureFlagEvaluator: FeatureFlagEvaluator,
    private val featureFlagPrefs: FeatureFlagPrefs,
    private val optimizelyUserId: GetUniqueUserId
) : BaseUseCase<Unit, Map<String, Boolean>>() {

    override fun execute(params: Unit): Map<String, Boolean> {
        return getAllFeatureFlags()
    }

    operator fun invoke(): Map<String, Boolean> = execute(Unit)

    @OptIn(ExperimentalStdlibApi::class)
    private fun getAllFeatureFlags(): Map<String, Boolean> =
        buildMap {

            // Calls the first constructor of each sealed subclass with no arguments, so a subclass
            // whose first constructor takes parameters makes this call throw.
            val allBooleanFlags = BooleanFeatureFlag::class.sealedSubclasses.map { it.constructors.first().call() }

            allBooleanFlags.forEach {
                put(it.featureKey, featureFlagEvaluator.isEnabled(it.featureKey))
            }

            val enabledFeatures = optimizelyManager.optimizely.getEnabledFeatures(
                optimizelyUserId(),
                featureFlagEvaluator.buildUserAttributes()
            )
            // Null entries are dropped, and so is the null list a client not started yet answers.
            // A feature Optimizely reports as enabled overwrites the evaluator's value with true.
            for (e in enabledFeatures.orEmpty().filterNotNull()) {
                put(e, true)
            }

            // Applied last, so a stored pref beats both the evaluator and Optimizely for the same
            // key.
            putAll(featureFlagPrefs.getAllFeatureFlags())
        }
}
