/*
 * On/off flag for "mobile_buy_tab", needing a no-argument constructor for reflection.
 */
package com.belmemex.mobile.flags.impl.bool

import javax.inject.Inject

class MobileBuyTabFeatureFlag @Inject constructor() : BooleanFeatureFlag() {
    override val featureKey: String
        get() = "mobile_buy_tab"
}
