/*
 * Requests for the tickets screen: load order history, or check login state.
 */
package com.belmemex.mobile.my_visit.my_tickets

sealed class Action {
    data class GetOrderHistory(val forceRefresh: Boolean = false) : Action()
    object GetLoggedInState : Action()
}
