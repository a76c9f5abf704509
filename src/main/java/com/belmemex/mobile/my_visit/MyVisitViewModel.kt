/*
 * Maps My Visit actions to states. One action opens the member experience after storing the
 * selected park city slug. The other builds a survey URL on an IO thread. The slug is written as a
 * side effect before LaunchPassMemberExperience is emitted, so it is set by the time that state
 * arrives. Errors reaching the combined stream are logged and recorded.
 */
package com.belmemex.mobile.my_visit

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkCitySlug
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext
import com.belmemex.mobile.domain.interactor.web.GetQualtricsSurveyUrl
import com.belmemex.mobile.domain.model.web.BridgeContext
import com.belmemex.mobile.reporting.SWLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class MyVisitViewModel @Inject constructor(
    baseUrlPrefs: BaseUrlPrefs,
    private val getSelectedParkCitySlug: GetSelectedParkCitySlug,
    private val getBridgeContext: GetBridgeContext,
    private val getQualtricsSurveyUrl: GetQualtricsSurveyUrl,
    private val swLogger: SWLogger
) : ViewModel() {

  /**
   * This is read once at construction, so later preference changes are not picked up by this
   * instance.
   */
  internal val passMemberExperienceUrl: String = baseUrlPrefs.otterUrl
  /**
   * This stays null when the slug lookup fails, because the launch state is still emitted.
   */
  var selectedParkCitySlug: String? = null
    private set

  fun model(): ObservableTransformer<Action, State> = ObservableTransformer { actions ->

    actions.flatMap { action ->
      when (action) {
        is Action.LoadPassMemberExperience -> loadPassMemberExperienceWebView()
        is Action.FetchQualtricsSurveyUrl -> fetchQualtricsSurveyUrl()
      }
    }.doOnError { error ->
      swLogger.logError(
          "Reducer error: ${error.message ?: error.localizedMessage}",
          swLogger
      )
      // doOnError only observes the error, so the stream still terminates with it after logging.
      swLogger.record(error, swLogger)
    }
  }

  fun getCurrentBridgeContext(): BridgeContext {
    // This blocks the calling thread until the use case yields a context, and rethrows any error
    // it signals.
    return getBridgeContext.invoke().blockingGet()
  }

  private fun loadPassMemberExperienceWebView(): Observable<State> {
    // onErrorReturn comes after startWithItem, so PassMemberExperienceLoading is still emitted
    // before the fallback launch state.
    return getSelectedParkCitySlug.invoke()
        .map { selectedParkCitySlug = it }
        .map<State> { State.LaunchPassMemberExperience }
        .toObservable()
        .startWithItem(State.PassMemberExperienceLoading)
        // Launch the experience even when the park slug can't be loaded.
        .onErrorReturn { State.LaunchPassMemberExperience }
  }

  private fun fetchQualtricsSurveyUrl(): Observable<State> {
    // fromCallable defers building the URL until subscription, and subscribeOn runs that work on
    // the IO scheduler. A thrown exception becomes a stream error.
    return Observable.fromCallable<State> {
      State.QualtricsSurveyUrlLoaded(
          getQualtricsSurveyUrl(
              "https://survey.example/jfe/form/SURVEY_ID",
              GetQualtricsSurveyUrl.Source.INTERCEPT
          )
      )
    }.subscribeOn(Schedulers.io())
  }
}
