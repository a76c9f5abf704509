/*
 * Three data-free commands, each a singleton object, so none carries any state.
 */
package com.belmemex.mobile.onboarding

/**
 * Inputs of OnboardingViewModel.model(), sent by OnboardingFragment.
 */
sealed class Action {
    object RetrieveLoggedInState : Action()
    object LoadSelectedPark : Action()
    object SetOnboardingComplete : Action()
}
