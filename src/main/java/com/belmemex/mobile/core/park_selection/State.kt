/*
 * Each value is one result that ParkSelectionViewModel emits, and a failed list load carries its
 * error.
 */
package com.belmemex.mobile.core.park_selection

import com.belmemex.mobile.domain.model.park.Park

sealed class State {
    data class ParkListLoaded(val parks: List<Park>) : State()
    data class ParkListLoadFailed(val error: Throwable) : State()
    data class SelectedParkLoaded(val parkId: String?) : State()
    object ParkSelectionSaved : State()
}
