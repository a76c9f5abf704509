/*
 * Inputs the debug menu feeds into DebugMenuViewModel.model, each mapped to a State.
 */
package com.belmemex.mobile.debugmenu

sealed class Action {
    object LoadFeatureFlags : Action()
    object LoadBaseUrls : Action()

    object SaveAll : Action()
}
