/*
 * On/off flag under key "eventsSponsorshipCarousel"; GetAllFeatureFlags instantiates it with no
 * arguments.
 */
package com.belmemex.mobile.flags.impl.bool

import javax.inject.Inject

class EventsSponsorshipCarouselFeatureFlag @Inject constructor() : BooleanFeatureFlag() {
    override val featureKey: String
        get() = "eventsSponsorshipCarousel"
}
