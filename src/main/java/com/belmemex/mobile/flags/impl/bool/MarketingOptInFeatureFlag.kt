/*
 * Boolean flag keyed "marketing_opt_in"; listed automatically among sealed subclasses.
 */
package com.belmemex.mobile.flags.impl.bool

import javax.inject.Inject

class MarketingOptInFeatureFlag @Inject constructor() : BooleanFeatureFlag() {
    override val featureKey: String
        get() = "marketing_opt_in"
}
