/*
 * Turns a stream of park-selection actions into a stream of State values for onboarding. model()
 * sends each action to a private method that maps the use-case results to states and turns
 * failures into states or drops them. Auto-selecting a sole park and explicit selection both go
 * through submitParkAndCompleteOnboarding, which records completion only after the submission
 * finishes.
 */
package com.belmemex.mobile.core.park_selection

import androidx.lifecycle.ViewModel

import com.belmemex.mobile.analytics.AnalyticsSender
import com.belmemex.mobile.analytics.events.OnboardingCompleteEvent
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.onboarding.SetOnboardingComplete
import com.belmemex.mobile.domain.interactor.parks.GetAllParks
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

import javax.inject.Inject

@HiltViewModel
class ParkSelectionViewModel @Inject constructor(
    private val getAllParks: GetAllParks,
    private val getSelectedParkId: GetSelectedParkId,
    private val submitParkSelection: SubmitParkSelection,
    private val setOnboardingComplete: SetOnboardingComplete,
    private val analyticsSender: AnalyticsSender,
) : ViewModel() {

    /**
     * flatMap subscribes to each action's stream as it arrives, so results of overlapping actions
     * can interleave instead of following action order; any new Action subtype needs a branch in
     * this when.
     */
    fun model(): ObservableTransformer<Action, State> =
        ObservableTransformer { actions: Observable<Action> ->
            actions.flatMap { action ->
                when (action) {
                    Action.LoadSelectedPark -> loadSelectedPark()
                    Action.LoadParkList -> loadParkList()
                    is Action.SelectPark -> saveParkSelection(action)
                }
            }
        }

    /**
     * A failed lookup is not surfaced as an error; it emits SelectedParkLoaded(null) instead.
     */
    private fun loadSelectedPark(): Observable<State> = getSelectedParkId()
        .map<State>(State::SelectedParkLoaded)
        .onErrorReturn { State.SelectedParkLoaded(null) }
        .toObservable()

    // With only one park available, it is selected automatically and onboarding is completed.
    private fun loadParkList(): Observable<State> = getAllParks()
        .map { parks ->
            when (parks.size) {
                // Only a list of exactly one park is auto-selected; for example, 0 parks yields
                // ParkListLoaded(emptyList()), and 3 parks yield ParkListLoaded with all three.
                1 -> {
                    val parkId = parks.first().parkId
                    // If the submission fails, blockingAwait throws inside map, and onErrorReturn
                    // turns that into ParkListLoadFailed rather than SelectedParkLoaded.
                    submitParkAndCompleteOnboarding(parkId).blockingAwait()
                    State.SelectedParkLoaded(parkId)
                }
                else -> State.ParkListLoaded(parks)
            }
        }
        .onErrorReturn(State::ParkListLoadFailed)
        .toObservable()

    /**
     * ParkSelectionSaved is emitted only after the submission completes; a failed submission
     * emits no state and leaves the action stream running.
     */
    private fun saveParkSelection(action: Action.SelectPark): Observable<State> =
        submitParkAndCompleteOnboarding(action.parkId)
            .andThen(Observable.just<State>(State.ParkSelectionSaved))
            .onErrorResumeNext { Observable.empty() }

    private fun submitParkAndCompleteOnboarding(parkId: String): Completable =
        submitParkSelection(SubmitParkSelection.Params(parkId))
            .doOnComplete {
                // Runs only after a successful submission, and sends the analytics event before
                // the onboarding flag is set.
                triggerOnboardingComplete()
                setOnboardingComplete(SetOnboardingComplete.Params(true))
            }

    private fun triggerOnboardingComplete() {
        analyticsSender.sendEvent(
            event = OnboardingCompleteEvent()
        )
    }
}
