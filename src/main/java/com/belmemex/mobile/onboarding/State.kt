/*
 * States the onboarding view model emits for each action.
 */
package com.belmemex.mobile.onboarding

sealed class State {
    data class SelectedParkLoaded(val parkId: String?) : State()
    object NoOpState : State()
    object NotLoggedIn : State()
    object IsLoggedIn : State()
}
