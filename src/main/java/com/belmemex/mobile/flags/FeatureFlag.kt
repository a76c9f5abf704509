/*
 * Base for flags that pair a key with an injected evaluator.
 */
package com.belmemex.mobile.flags

import javax.inject.Inject

abstract class FeatureFlag {

    abstract val featureKey: String

    @Inject
    lateinit var featureFlagEvaluator: FeatureFlagEvaluator

}
