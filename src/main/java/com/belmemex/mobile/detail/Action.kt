/*
 * Lists the requests fed into AccountDetailViewModel.model(), where each one maps to exactly one
 * pipeline.
 */
package com.belmemex.mobile.detail

sealed class Action {
    data object RetrieveLoggedInState : Action()
    data object FetchActiveUser : Action()
    data object SignOut : Action()
    data object GetSelectedPark: Action()
    data object ReloadDetailItems: Action()
    data object FetchQualtricsSurveyUrl : Action()
}
