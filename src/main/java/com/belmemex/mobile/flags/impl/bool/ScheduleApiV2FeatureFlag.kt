/*
 * Boolean flag keyed "schedule_api_v2", created reflectively without constructor arguments.
 */
package com.belmemex.mobile.flags.impl.bool

import javax.inject.Inject

class ScheduleApiV2FeatureFlag @Inject constructor() : BooleanFeatureFlag() {
    override val featureKey: String
        get() = "schedule_api_v2"
}
