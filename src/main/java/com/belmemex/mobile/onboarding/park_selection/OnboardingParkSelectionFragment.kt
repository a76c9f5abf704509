/*
 * Adapts the shared park selection screen for onboarding, so that picking a park, or already
 * having one stored, leads straight to the guide. On view creation it sends LoadSelectedPark, and
 * accept watches the resulting state for a stored park id.
 */
package com.belmemex.mobile.onboarding.park_selection

import android.os.Bundle
import android.view.View
import com.belmemex.mobile.core.navigate
import com.belmemex.mobile.core.park_selection.Action
import com.belmemex.mobile.core.park_selection.ParkSelectionFragment
import com.belmemex.mobile.core.park_selection.State

class OnboardingParkSelectionFragment : ParkSelectionFragment() {
    override val shouldShowBody: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actions.accept(Action.LoadSelectedPark)
    }

    override fun accept(state: State) {
        super.accept(state)
        // A null or empty parkId means no park is stored, so the screen stays up for the user to
        // choose one.
        if (state is State.SelectedParkLoaded && !state.parkId.isNullOrEmpty()) {
            navigateToGuide()
        }
    }

    override fun handleParkSelection() {
        navigateToGuide()
    }

    private fun navigateToGuide() {
        navigate(OnboardingParkSelectionFragmentDirections.actionParkSelectionToGuide())
    }
}
