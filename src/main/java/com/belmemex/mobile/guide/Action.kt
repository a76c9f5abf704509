/*
 * Inputs that GuideFragment pushes into its relay; GuideViewModel.model() maps each one to a
 * stream of State values. In GetPOIAndEvents and GetParkDetails, forceReload defaults to false;
 * pull-to-refresh passes true.
 */
package com.belmemex.mobile.guide

import com.belmemex.mobile.domain.model.promotions.PromotionalMessage

sealed class Action {
    data object GetPromotionalMessages: Action()
    data object LoadParkListWithSelection : Action()
    data class GetPOIAndEvents(val parkId: String, val forceReload: Boolean = false) : Action()
    data class GetParkDetails(val parkId: String, val forceReload: Boolean = false) : Action()
    data object GetCart: Action()
    data class SelectPark(val parkId: String): Action()
    data object RefreshPromotionalMessages : Action()
    data object RefreshLoggedInCartState : Action()
    data object AttachSwrveIdentity : Action()
    data class RecordPromotionClicked(val message: PromotionalMessage) : Action()
    data class RecordPromotionSeen(val message: PromotionalMessage) : Action()
}
