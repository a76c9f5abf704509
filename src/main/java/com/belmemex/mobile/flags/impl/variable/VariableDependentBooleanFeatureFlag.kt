/*
 * Base for flags whose state depends on a variable key as well as the feature key; subclasses pass
 * that key to isEnabledWithVariableKey, and the evaluator's result is reduced to a Boolean through
 * getOrFalse.
 */
package com.belmemex.mobile.flags.impl.variable

import com.belmemex.mobile.flags.FeatureFlag
import com.belmemex.mobile.flags.getOrFalse

sealed class VariableDependentBooleanFeatureFlag : FeatureFlag() {

    protected fun isEnabledWithVariableKey(variableKey: String): Boolean {
        return featureFlagEvaluator.isEnabled(featureKey, variableKey).getOrFalse()
    }

}
