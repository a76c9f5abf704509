/*
 * Boolean flag keyed "event_add_ons", discovered as a sealed subclass.
 */
package com.belmemex.mobile.flags.impl.bool

import javax.inject.Inject

class EventAddOnsFeatureFlag @Inject constructor() : BooleanFeatureFlag() {
    override val featureKey: String
        get() = "event_add_ons"
}
