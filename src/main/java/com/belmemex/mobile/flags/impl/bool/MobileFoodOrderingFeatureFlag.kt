/*
 * Boolean flag keyed "mobileFoodOrdering"; GuideViewModel uses it to choose POI grouping.
 */
package com.belmemex.mobile.flags.impl.bool

import javax.inject.Inject

class MobileFoodOrderingFeatureFlag @Inject constructor() : BooleanFeatureFlag() {
    override val featureKey: String
        get() = "mobileFoodOrdering"
}
