/*
 * Sealed set of states carrying a survey URL, an optional email or lists of AccountDetailItem; an
 * exhaustive `when` over State must handle every subclass.
 */
package com.belmemex.mobile.detail

sealed class State {
    data class QualtricsSurveyUrlLoaded(val qualtricsSurveyUrl: String) : State()
    data class ActiveUserFetched(val email: String?) : State()

    data object SelectParkRetrieved : State()

    data class DetailItemsLoaded(val detailItems: List<AccountDetailItem>) : State()
    data class IsLoggedIn(val detailItems: List<AccountDetailItem>) : State()
    data class NotLoggedIn(val detailItems: List<AccountDetailItem>) : State()
    data object ActiveUserFetchFailed : State()
}
