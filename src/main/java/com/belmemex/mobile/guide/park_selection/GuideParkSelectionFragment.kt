/*
 * A park selection screen that hides its body. When a park is chosen, it posts an empty fragment
 * result under PARK_SELECTION_REQUEST and pops itself off the back stack.
 */
package com.belmemex.mobile.guide.park_selection

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.belmemex.mobile.core.park_selection.ParkSelectionFragment

class GuideParkSelectionFragment : ParkSelectionFragment() {
    companion object {
        const val PARK_SELECTION_REQUEST = "request:park_selection_request"
    }

    override val shouldShowBody = false

    override fun handleParkSelection() {
        // The bundle is empty, so listeners only learn that a selection happened.
        setFragmentResult(PARK_SELECTION_REQUEST, bundleOf())
        findNavController().popBackStack()
    }
}
