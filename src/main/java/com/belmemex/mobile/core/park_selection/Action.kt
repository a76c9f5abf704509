/*
 * Inputs for park selection: load the park list, load the current park, or select one by its id.
 */
package com.belmemex.mobile.core.park_selection

sealed class Action {
    object LoadParkList : Action()
    object LoadSelectedPark : Action()
    data class SelectPark(val parkId: String) : Action()
}
