/*
 * On/off flag keyed "disable_push_consent_skip"; created reflectively by GetAllFeatureFlags
 * without arguments.
 */
package com.belmemex.mobile.flags.impl.bool

import javax.inject.Inject

class DisableNotificationsSkipFeatureFlag @Inject constructor() : BooleanFeatureFlag() {
    override val featureKey: String
        get() = "disable_push_consent_skip"
}
