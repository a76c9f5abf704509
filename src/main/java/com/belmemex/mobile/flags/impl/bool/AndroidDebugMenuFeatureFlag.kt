/*
 * On/off flag looked up by its key; GetAllFeatureFlags enumerates it reflectively.
 */
package com.belmemex.mobile.flags.impl.bool

import javax.inject.Inject

class AndroidDebugMenuFeatureFlag @Inject constructor() : BooleanFeatureFlag() {
    override val featureKey: String
        get() = "android_debug_menu"
}
