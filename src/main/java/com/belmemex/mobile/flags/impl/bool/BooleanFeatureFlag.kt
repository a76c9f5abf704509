/*
 * Sealed so GetAllFeatureFlags can enumerate and evaluate every on/off flag.
 */
package com.belmemex.mobile.flags.impl.bool

import com.belmemex.mobile.flags.FeatureFlag

sealed class BooleanFeatureFlag : FeatureFlag() {

    fun isEnabled(): Boolean
        = featureFlagEvaluator.isEnabled(featureKey)

}
