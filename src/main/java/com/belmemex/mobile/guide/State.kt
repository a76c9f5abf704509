/*
 * Defines the closed set of states the guide code can report: two payload-free objects, plus data
 * classes carrying loaded data or, for failures, a Throwable. Because State is sealed, a when over
 * it can cover every case without an else branch.
 */
package com.belmemex.mobile.guide

import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.guide.model.GuideCategory

sealed class State {
    data object Loading : State()

    data object NoOp : State()

    data class CartUpdated(val itemCount: Int?, val loggedIn: Boolean) : State()

    data class CategoriesRetrieved(val categories: List<GuideCategory<IParkAttraction>>) : State()

    data class RetrieveDataFailed(val error: Throwable) : State()

    data class PoiRetrievalFailed(val error: Throwable) : State()

    data class ParkListAndSelectionLoaded(val parks: List<Park>, val selectedPark: Park) : State()

    data class ParkDetailsLoaded(val parkDetails: ParkDetails?) : State()

    data class PromotionalMessagesUpdated(val messages: List<PromotionalMessage>) : State()

    data class FeatureUserObtained(val id: String) : State()

    data class RetrieveParkDetailsFailed(val e: Throwable) : State()

    /**
     * The error defaults to null, so a selection failure can be reported without a cause.
     */
    data class ParkSelectionFailed(val error: Throwable? = null) : State()

    data class ParkSelected(val park: Park) : State()

    /**
     * Holds the same two values as CartUpdated, but with the item count second.
     */
    data class UserIsLoggedIn(val loggedIn: Boolean, val cartItemCount: Int?) : State()
}
