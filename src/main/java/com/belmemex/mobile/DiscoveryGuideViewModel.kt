/*
 * Turns screen actions into states: model() flat-maps each Action onto a handler that returns an
 * Observable of State. The initial-data and initial-destination handlers call interactors with
 * blocking calls, so they run on the io scheduler or inside a Flowable chain. The starting screen
 * depends first on onboarding status and then on the matcher's result for the deep link. Most
 * deep-link branches store the park from the link before they build a destination, its arguments
 * and a back stack. The remaining handlers read the device location setting, the feature-flag user
 * id and the nav bar visibility.
 */
package com.belmemex.mobile

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.base.main.Action
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.core.base.main.State
import com.belmemex.mobile.core.util.DeepLinkMatcher
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses
import com.belmemex.mobile.domain.interactor.onboarding.CheckOnboardingComplete
import com.belmemex.mobile.domain.interactor.parks.GetAllParks
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.domain.model.park.Park
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class DiscoveryGuideViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getAllParks: GetAllParks,
    private val getAnnualPasses: GetAnnualPasses,
    private val getLoggedInState: DetermineLoggedInState,
    private val checkOnboardingComplete: CheckOnboardingComplete,
    private val getUniqueUserId: GetUniqueUserId,
    private val submitParkSelection: SubmitParkSelection,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val getParkEvents: GetParkEvents
) : MainViewModel() {
    /**
     * A PublishRelay keeps no past values, so an action accepted before anything subscribes is
     * dropped.
     */
    override val actions: PublishRelay<Action> = PublishRelay.create()

    override fun model(): ObservableTransformer<Action, State> {
        // flatMap subscribes to every handler at once, so states from an asynchronous handler such
        // as determineInitialFragment can arrive after states from actions sent later.
        return ObservableTransformer { actions ->
            actions.flatMap { action ->
                when (action) {
                    Action.FetchFeatureFlagUser -> getFeatureFlagUser()
                    Action.FetchInitialData -> getInitialData()
                    is Action.DetermineInitialFragment -> determineInitialFragment(action.deepLink)
                    is Action.UpdateNavBarState -> updateNavBarState(action)
                    is Action.CheckLocationPermission -> checkLocationPermission()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun determineInitialFragment(deepLink: Uri?): Observable<State> {
        // fromCallable defers the blocking interactor calls until subscription, and subscribeOn
        // moves them off the subscribing thread.
        return Observable.fromCallable<State> {
            // Check if the user has finished onboarding. If not, send them there. If so, then check if
            // a deeplink was used to load this activity.
            val onboardingComplete = checkOnboardingComplete()
            // The link is resolved, and a park selection may be saved, even when onboarding is
            // incomplete and the link's destination is then ignored.
            val deeplink = getDestinationFromDeepLinkAndSetState(deepLink)
            if (onboardingComplete) {
                // A null result falls back to flowGuide with no arguments; this covers an
                // unmatched link and an event that was not found.
                deeplink?.let {
                    State.InitialFragmentDetermined(it.destination, it.args, it.backstack)
                } ?: State.InitialFragmentDetermined(R.id.flowGuide)
            } else {
                State.InitialFragmentDetermined(R.id.flowOnboarding)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Returns the destination that matches the deep link. Also sets the app state
     * with necessary data like parkId if necessary.
     */
    private fun getDestinationFromDeepLinkAndSetState(deepLink: Uri?): DeeplinkDestination? {
        // Each branch is keyed on the matcher's integer result, and any other value yields null.
        return when (deepLinkMatcher.match(deepLink)) {
            // parkId is "" when the park can't be resolved, and eventExist is still queried with
            // it. A missing event or a failed lookup returns null.
            8 -> {
                val parkId = setParkFromDeepLink(deepLink)
                val eventId = getEventIdFromDeeplink(deepLink)
                // Each back stack entry pairs a destination id with optional arguments for it.
                val backstack = listOf(R.id.flowGuide to null)
                if (eventExist(parkId, eventId)) {
                    DeeplinkDestination(R.id.destinationEventDetail, bundleOf("extra:park_event_id" to eventId), backstack)
                } else null
            }
            1 -> {
                setParkFromDeepLink(deepLink)
                DeeplinkDestination(R.id.destinationMap)
            }
            // The whole link string is passed as the destination URL, with MyVisit placed beneath
            // the shop screen.
            2, 3 -> {
                setParkFromDeepLink(deepLink)
                val backstack = listOf(R.id.destinationMyVisit to null)
                val args = Bundle().apply {
                    putString("extra:destination_url", deepLink.toString())
                }
                DeeplinkDestination(R.id.destinationShop, args, backstack)
            }
            // The shop receives the full URL, and the back stack runs guide then POI detail. For
            // path /a/b/c/d/e the park uriId is "c" and the POI id is "e".
            4, 5 -> {
                setParkFromDeepLink(deepLink)
                val poiId = getPoiIdFromDeeplink(deepLink)
                val backstack = listOf(
                    R.id.flowGuide to null,
                    R.id.destinationPoiDetail to bundleOf("extra:poi_id" to poiId)
                )
                val args = Bundle().apply {
                    putString("extra:destination_url", deepLink.toString())
                }
                DeeplinkDestination(R.id.destinationShop, args, backstack)
            }
            6 -> {
                setParkFromDeepLink(deepLink)
                val poiId = getPoiIdFromDeeplink(deepLink)
                val backstack =  listOf(R.id.flowGuide to null)
                DeeplinkDestination(R.id.destinationPoiDetail, bundleOf("extra:poi_id" to poiId), backstack)
            }
            7 -> {
                setParkFromDeepLink(deepLink)
                DeeplinkDestination(R.id.flowGuide)
            }
            // This branch doesn't call setParkFromDeepLink, so the current park selection stays as
            // it is.
            9 -> {
                val backstack = listOf(R.id.flowGuide to null)
                DeeplinkDestination(R.id.destinationGuideCategoryList, bundleOf("showAllEvents" to true), backstack)            }
            else -> null
        }
    }

    /**
     * blockingFirst reads only the first emission. An empty stream or an error throws, which is
     * caught here and reported as false.
     */
    private fun eventExist(parkId: String, eventId: String?): Boolean {
        val events = try {
            getParkEvents(GetParkEvents.Params(parkId)).blockingFirst()
        } catch (ex: Exception) {
            Timber.e("Error fetching park events for park: $parkId")
            FirebaseCrashlytics.getInstance().recordException(ex)
            return false
        }
        // The match is plain equality of ids against the id taken from the link.
        return events.any { it.id == eventId }
    }

    /**
     * Retrieves the parkId that matches the one passed in from a deeplink and calls
     * the [submitParkSelection] interactor which saves that in the app state.
     */
    private fun setParkFromDeepLink(deepLink: Uri?): String {
        // Path segment index 2 is compared with each park's uriId. The result is "" when the link
        // is null, has too few segments, matches no park, or a call throws. The selection is
        // submitted only on a match.
        return deepLink?.pathSegments?.let {
            try {
                val uriId = it[2]
                val parks: List<Park> = getAllParks().blockingFirst()
                parks.firstOrNull { park -> park.uriId == uriId }?.parkId?.let { parkId ->
                    submitParkSelection(SubmitParkSelection.Params(parkId)).blockingAwait()
                    parkId
                }
            } catch (ex: Exception) {
                Timber.e("Error setting state from deep link: $deepLink")
                FirebaseCrashlytics.getInstance().recordException(ex)
                ""
            }
        } ?: ""
    }

    /**
     * Index 4 is the fifth path segment. A shorter path throws an index exception, which is logged
     * and turned into null.
     */
    private fun getPoiIdFromDeeplink(deepLink: Uri?): String? {
        return deepLink?.pathSegments?.let {
            try {
                it[4]
            } catch (ex: Exception) {
                Timber.e("Error setting state from deep link: $deepLink")
                FirebaseCrashlytics.getInstance().recordException(ex)
                null
            }
        }
    }

    /**
     * Reads the same fifth segment as getPoiIdFromDeeplink, with the same null on a short path.
     */
    private fun getEventIdFromDeeplink(deepLink: Uri?): String? {
        return deepLink?.pathSegments?.let {
            try {
                it[4]
            } catch (ex: Exception) {
                Timber.e("Error setting state from deep link: $deepLink")
                FirebaseCrashlytics.getInstance().recordException(ex)
                null
            }
        }
    }

    /**
     * Sets app state and nav bar state accordingly
     */
    private fun updateNavBarState(action: Action.UpdateNavBarState): Observable<State> {
        // The stored visibility is updated before the state is emitted, so both carry the same
        // value.
        navBarVisible = action.visible
        return Observable.just(State.NavBarStateUpdated(action.visible, action.animate))
    }

    /**
     * Emits a Location permission dialog state if location services are turned off
     */
    @SuppressLint("CheckResult")
    private fun checkLocationPermission(): Observable<State> {
        // Only the device-wide location setting is read here, not the app's permission grant. When
        // location is enabled, empty() completes without any state.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isLocationEnabled = locationManager.isLocationEnabled
        return if (!isLocationEnabled) {
            Observable.just(State.ShowLocationPermissionDialog)
        } else {
            Observable.empty()
        }
    }

    /**
     * Emits a State that contains the unique user ID for feature flags
     */
    private fun getFeatureFlagUser(): Observable<State> {
        // getUniqueUserId runs as soon as the action arrives, because just() takes a value that is
        // already computed.
        return Observable.just(State.FeatureFlagUserRetrieved(getUniqueUserId()))
    }

    /**
     * Fetches the parks and, if the user is logged in, their annual passes.
     */
    private fun getInitialData(): Observable<State> {
        // doOnEach also sees error and completion notifications, whose value is null, so they are
        // skipped. A one-park list such as [p1] submits p1 as the selection, while two or more
        // parks submit nothing.
        val parks = getAllParks()
            .doOnEach {
                val parkList = it.value ?: return@doOnEach
                if (parkList.size == 1) {
                    val parkId = parkList.first().parkId
                    submitParkSelection(SubmitParkSelection.Params(parkId))
                        .blockingAwait()
                }
            }

        // The login check is deferred to subscription. When logged out, an empty list still gives
        // zip its second item.
        val annualPasses = Flowable.fromCallable { getLoggedInState() }
            .flatMap { isLoggedIn ->
                if (isLoggedIn) {
                    getAnnualPasses(GetAnnualPasses.Params())
                } else {
                    Flowable.just(emptyList())
                }
            }

        // Both lists are discarded; zip only waits for one item from each source. If parks emits
        // twice and passes once, a single state is emitted.
        return Flowable.zip<List<Park>, List<AnnualPass>, State>(parks, annualPasses) { _, _ ->
            State.InitialDataFetched
        }
            // If fetching fails, still report the initial data as fetched.
            .onErrorReturn { State.InitialDataFetched }
            .toObservable()
    }

    /**
     * Holds the destination id, its optional arguments and the ordered back stack; the nulls serve
     * destinations that need neither.
     */
    private data class DeeplinkDestination(
        val destination: Int,
        val args: Bundle? = null,
        val backstack: List<Pair<Int, Bundle?>>? = null
    )
}
