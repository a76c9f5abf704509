/*
 * Sealed outcomes: flag or URL load failures, a save confirmation, section visibility, and loaded
 * flag or URL data.
 */
package com.belmemex.mobile.debugmenu

import com.belmemex.mobile.debugmenu.model.EnvironmentUrl
import com.belmemex.mobile.debugmenu.model.WebUrl

sealed class State {
    object FeatureFlagsFailed : State()
    object BaseUrlsFailed : State()
    object DataSaved : State()
    data class UIToggled(
        val featureFlagsVisible: Boolean,
        val baseUrlsVisible: Boolean
    ) : State()

    data class FeatureFlagsLoaded(
        val booleanFeatureFlag: Map<String, Boolean>
    ) : State()

    /**
     * mapBox and webView take a single default URL; the other three take per-environment URLs.
     */
    data class BaseUrlsLoaded(
        val mapBox: WebUrl,
        val otter: EnvironmentUrl,
        val appBase: EnvironmentUrl,
        val webView: WebUrl,
        val web: EnvironmentUrl
    ) : State()
}
