/*
 * On/off flag keyed "restaurant_hours", enumerated reflectively by GetAllFeatureFlags.
 */
package com.belmemex.mobile.flags.impl.bool

import javax.inject.Inject

class RestaurantHoursFeatureFlag @Inject constructor() : BooleanFeatureFlag() {
    override val featureKey: String
        get() = "restaurant_hours"
}
