package com.belmemex.mobile.my_visit.my_tickets

import com.belmemex.mobile.domain.model.ecomm.OrderItem

/**
 * Every state the My Tickets screen can render from its actions.
 */
sealed class State {
    object Loading : State()
    /**
     * firstBatch tells the screen to replace its list; otherwise the items are added to it.
     */
    data class OrderHistoryRetrieved(val orderList: List<OrderItem>, val isStreaming: Boolean, val firstBatch: Boolean) : State()
    data class UserIsLoggedIn(val loggedIn: Boolean) : State()
    /**
     * This state means the data request has been canceled before it failed or was successful.
     * ergo, the caller should just stop the data stream and not update any ui.
     */
    object RetrieveDataCanceled : State()
    data class RetrieveDataFailed(val exception: Throwable?) : State()
}
