/*
 * Turns debug menu actions into screen states: model returns a transformer that maps each incoming
 * Action to an Observable of State and merges the results into one stream. Loading feature flags
 * and base URLs runs on the IO scheduler, and any thrown error becomes a failure state. Saving
 * emits its state at once. The user id is exposed separately for display.
 */
package com.belmemex.mobile.debugmenu

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.debugmenu.usecase.GetAppBaseUrlsUseCase
import com.belmemex.mobile.debugmenu.usecase.GetMapBoxUrlsUseCase
import com.belmemex.mobile.debugmenu.usecase.GetOtterUrlsUseCase
import com.belmemex.mobile.debugmenu.usecase.GetWebUrlsUseCase
import com.belmemex.mobile.debugmenu.usecase.GetWebViewUrlsUseCase
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.flags.usecase.GetAllFeatureFlags
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class DebugMenuViewModel @Inject constructor(
    private val getUniqueUserId: GetUniqueUserId,
    private val getAllFeatureFlags: GetAllFeatureFlags,
    private val mapBoxUrlsUseCase: GetMapBoxUrlsUseCase,
    private val webViewUrlsUseCase: GetWebViewUrlsUseCase,
    private val otterUrlsUseCase: GetOtterUrlsUseCase,
    private val appBaseUrlsUseCase: GetAppBaseUrlsUseCase,
    private val webUrlsUseCase: GetWebUrlsUseCase
) : ViewModel() {
    fun getUserId() = getUniqueUserId()

    fun model() = ObservableTransformer<Action, State> { action ->
        action.flatMap {
            return@flatMap when (it) {
                Action.LoadFeatureFlags -> loadFeatureFlags()
                Action.LoadBaseUrls -> loadBaseUrls()
                Action.SaveAll -> save()
            }
        }
    }

    /**
     * onErrorReturn sits on the inner Observable, so a failed load emits FeatureFlagsFailed while
     * the outer action stream keeps running.
     */
    private fun loadFeatureFlags(): Observable<State> = Observable
        .fromCallable<State> { State.FeatureFlagsLoaded(getAllFeatureFlags()) }
        .onErrorReturn { State.FeatureFlagsFailed }
        .subscribeOn(Schedulers.io())

    private fun loadBaseUrls(): Observable<State> = Observable
        .fromCallable<State> {
            // If any one of the five URL use cases throws, the whole result becomes BaseUrlsFailed
            // and no partial set is emitted.
            return@fromCallable State.BaseUrlsLoaded(
                mapBox = mapBoxUrlsUseCase(),
                webView = webViewUrlsUseCase(),
                otter = otterUrlsUseCase(),
                appBase = appBaseUrlsUseCase(),
                web = webUrlsUseCase()
            )
        }
        .onErrorReturn { State.BaseUrlsFailed }
        .subscribeOn(Schedulers.io())

    /**
     * Emits DataSaved at once; this method does no IO work.
     */
    private fun save(): Observable<State> = Observable.just(State.DataSaved)
}
