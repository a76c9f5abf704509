/*
 * Turns a stream of account-screen actions into a stream of screen states by mapping each action
 * to its own Rx pipeline, and most of those pipelines run their interactor call on the io
 * scheduler. The menu lists depend on login state and come from the two builder methods. The park
 * lookup keeps its result in currentParkId instead of in the emitted state, so callers read that
 * field after SelectParkRetrieved arrives.
 */
package com.belmemex.mobile.detail

import androidx.lifecycle.ViewModel
import com.belmemex.assets.ModuleConfig
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.interactor.session.PerformLogout
import com.belmemex.mobile.domain.interactor.web.GetQualtricsSurveyUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class AccountDetailViewModel @Inject constructor(
    private val determineLoggedInState: DetermineLoggedInState,
    private val getActiveUser: GetActiveUser,
    private val performLogout: PerformLogout,
    private val getSelectedParkId: GetSelectedParkId,
    private val getQualtricsSurveyUrl: GetQualtricsSurveyUrl
) : ViewModel() {

    /**
     * Only getParkInfo sets this field. It stays empty until a GetSelectedPark lookup emits.
     */
    var currentParkId: String = ""

    fun model(): ObservableTransformer<Action, State> {
        // flatMap subscribes to each action's pipeline at once and merges the results, so states
        // arrive in completion order, not action order. The when over the sealed Action must have
        // a branch for every action.
        return ObservableTransformer { upstream ->
            upstream.flatMap { action ->
                when (action) {
                    is Action.RetrieveLoggedInState -> getLoggedInState()
                    is Action.FetchActiveUser -> fetchActiveUser()
                    is Action.SignOut -> logout()
                    is Action.GetSelectedPark -> getParkInfo()
                    is Action.ReloadDetailItems -> reloadDetailItems()
                    is Action.FetchQualtricsSurveyUrl -> fetchQualtricsUrl()
                }
            }
        }
    }

    private fun getLoggedInState(): Observable<State> {
        // fromCallable defers the login check until subscription, and subscribeOn moves that call
        // off the caller's thread.
        return Observable
            .fromCallable { isLoggedIn() }
            .subscribeOn(Schedulers.io())
    }

    private fun isLoggedIn(): State {
        // A logged-in user gets SIGN_OUT and possibly the rewards entry, while a logged-out user
        // gets only the five shared entries.
        return if (determineLoggedInState()) {
            State.IsLoggedIn(buildLoggedInItemList())
        } else {
            State.NotLoggedIn(buildLoggedOutItemList())
        }
    }

    private fun fetchActiveUser(): Observable<State> {
        return Observable
                .fromCallable<State> {
                    // Any exception here becomes ActiveUserFetchFailed. Without that, the inner
                    // error would propagate through flatMap and end model() for every later
                    // action.
                    val user = getActiveUser()
                    State.ActiveUserFetched(user)
                }
            .onErrorReturn { State.ActiveUserFetchFailed }
            .subscribeOn(Schedulers.io())
    }

    private fun logout(): Observable<State> {
        // onErrorComplete swallows a logout failure, so the screen still switches to the
        // logged-out list.
        return performLogout()
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .andThen(Observable.just(State.NotLoggedIn(buildLoggedOutItemList())))
    }

    private fun getParkInfo(): Observable<State> {
        // The emitted state carries no data, so the park id reaches callers only through
        // currentParkId.
        return getSelectedParkId().map<State> { parkId ->
            currentParkId = parkId
            State.SelectParkRetrieved
        }.toObservable()
    }

    private fun fetchQualtricsUrl(): Observable<State> =
        Observable.fromCallable<State> {
            // Passes a fixed survey address with the ACCOUNT source and wraps whatever the
            // interactor returns.
            State.QualtricsSurveyUrlLoaded(
                getQualtricsSurveyUrl(
                    "https://surveys.example/jfe/form/SURVEY_ID_PLACEHOLDER",
                    GetQualtricsSurveyUrl.Source.ACCOUNT
                )
            )
        }
            .subscribeOn(Schedulers.io())

    // Rebuilds the item list with the debug menu entry appended.
    private fun reloadDetailItems(): Observable<State> {
        return Observable
            .fromCallable<State> {
                // Login state is read again here so that the debug entry lands on the list that
                // matches the current session.
                if (determineLoggedInState()) {
                    State.DetailItemsLoaded(buildLoggedInItemList(true))
                } else {
                    State.DetailItemsLoaded(buildLoggedOutItemList(true))
                }
            }
            .onErrorReturn { State.ActiveUserFetchFailed }
            .subscribeOn(Schedulers.io())
    }

    /**
     * With showPasses and addDebugMenu both true, the list has eight items: PASS_MEMBER_REWARDS
     * first, then the six base entries, then DEBUG_MENU. With both false, it has six.
     */
    private fun buildLoggedInItemList(addDebugMenu: Boolean = false): List<AccountDetailItem> {
        return mutableListOf<AccountDetailItem>(
            AccountDetailItem.PRIVACY_POLICY,
            AccountDetailItem.PRIVACY_REQUEST_FORM,
            AccountDetailItem.TERMS_AND_CONDITIONS,
            AccountDetailItem.MANAGE_SETTINGS,
            AccountDetailItem.LEAVE_FEEDBACK,
            AccountDetailItem.SIGN_OUT
        ).apply {
            if (ModuleConfig.showPasses) {
                // Inserting at index 0 puts rewards above the privacy policy, and the debug entry
                // is appended afterwards so it always ends the list.
                add(0, AccountDetailItem.PASS_MEMBER_REWARDS)
            }
            if (addDebugMenu) {
                add(AccountDetailItem.DEBUG_MENU)
            }
        }
    }

    /**
     * This list has the logged-in entries minus SIGN_OUT and never includes rewards, whatever
     * showPasses is. It holds five items, or six with the debug entry.
     */
    private fun buildLoggedOutItemList(addDebugMenu: Boolean = false): List<AccountDetailItem> {
        return mutableListOf<AccountDetailItem>(
            AccountDetailItem.PRIVACY_POLICY,
            AccountDetailItem.PRIVACY_REQUEST_FORM,
            AccountDetailItem.TERMS_AND_CONDITIONS,
            AccountDetailItem.MANAGE_SETTINGS,
            AccountDetailItem.LEAVE_FEEDBACK,
        ).apply {
            if (addDebugMenu) {
                add(AccountDetailItem.DEBUG_MENU)
            }
        }
    }
}
