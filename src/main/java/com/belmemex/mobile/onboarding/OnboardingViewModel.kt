/*
 * Turns a stream of onboarding actions into a stream of states. Each action is flatMapped to a
 * use-case call, and its result becomes a State. Along the way it caches the login flag and
 * selected park id in fields that the view can read directly. Those fields hold real values only
 * after the matching action has been processed. Completing onboarding sends an analytics event
 * before saving the completion flag.
 */
package com.belmemex.mobile.onboarding

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.analytics.AnalyticsSender
import com.belmemex.mobile.analytics.events.OnboardingCompleteEvent
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.onboarding.SetOnboardingComplete
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val determineLoggedInState: DetermineLoggedInState,
    private val getSelectedParkId: GetSelectedParkId,
    private val setOnboardingComplete: SetOnboardingComplete,
    private val analyticsSender: AnalyticsSender
) : ViewModel() {

    /**
     * Stays false until RetrieveLoggedInState has been processed, so reading it earlier gives the
     * not-logged-in answer.
     */
    var isLoggedIn: Boolean = false
        private set

    var selectedParkId: String? = null
        private set

    /**
     * An empty id counts the same as null, so "" gives false.
     */
    val hasSelectedPark: Boolean
        get() = !selectedParkId.isNullOrEmpty()

    fun model(): ObservableTransformer<Action, State> = ObservableTransformer { actionObservable ->
        actionObservable.flatMap { action ->
            when (action) {
                Action.RetrieveLoggedInState -> getLoggedInState()
                Action.LoadSelectedPark -> loadSelectedPark()
                Action.SetOnboardingComplete -> setOnboardingComplete()
            }
        }
    }

    internal fun getLoggedInState(): Observable<State> {
        // fromCallable defers the blocking check until subscription, which happens on the io
        // scheduler.
        return Observable.fromCallable {
            isLoggedIn = determineLoggedInState()
            if (isLoggedIn) State.IsLoggedIn else State.NotLoggedIn
        }.subscribeOn(Schedulers.io())
    }

    internal fun loadSelectedPark(): Observable<State> = getSelectedParkId()
        .map<State> { id ->
            selectedParkId = id
            State.SelectedParkLoaded(id)
        }.onErrorReturn {
            State.SelectedParkLoaded(null)
        }.toObservable()

    internal fun setOnboardingComplete(): Observable<State> {
        return Observable.fromCallable<State> {
            // The event goes out first, so an exception while saving still leaves it sent, and
            // that exception surfaces as an error on the returned Observable.
            triggerOnboardingComplete()
            setOnboardingComplete(SetOnboardingComplete.Params(true))
            State.NoOpState
        }.subscribeOn(Schedulers.io())
    }

    private fun triggerOnboardingComplete() {
        analyticsSender.sendEvent(OnboardingCompleteEvent())
    }
}
