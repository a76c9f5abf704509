/*
 * Injectable on/off flag; GetAllFeatureFlags builds it reflectively with no arguments.
 */
package com.belmemex.mobile.flags.impl.bool

import javax.inject.Inject

class AdddBannerCardsFeatureFlag @Inject constructor() : BooleanFeatureFlag() {
    override val featureKey: String
        get() = "addd_banner_cards"
}
