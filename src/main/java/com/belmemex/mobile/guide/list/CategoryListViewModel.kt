/*
 * Turns a stream of Action values into State values for a guide category screen, sending each
 * action through flatMap to one loader. Each loader reads the selected park id, calls the matching
 * interactor and maps empty results or errors to an Empty or Failed state. updateCategory is the
 * shared step: it merges POI availability with park details, then stores category and park, and
 * the stored category decides which category state is emitted. getAllEvents builds a category of
 * upcoming events and passes it through updateCategory.
 */
package com.belmemex.mobile.guide.list

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.maps.poi.GetAvailabilityForAllPois
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningInNextThirtyDays
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningToday
import com.belmemex.mobile.domain.interactor.parks.events.GetFeaturedEvents
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.guide.model.GuideCategory
import com.belmemex.mobile.guide.model.TimeBasedEventCarousel
import com.belmemex.mobile.reporting.SWLogger
import com.belmemex.mobile.util.ParkEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import javax.inject.Inject

@HiltViewModel
class CategoryListViewModel @Inject constructor(
    private val getSelectedParkId: GetSelectedParkId,
    private val getParkDetails: GetParkDetails,
    private val getUniqueUserId: GetUniqueUserId,
    private val getAvailabilityForAllPois: GetAvailabilityForAllPois,
    private val getFeaturedEvents: GetFeaturedEvents,
    private val getEventsHappeningToday: GetEventsHappeningToday,
    private val getEventsHappeningInNextThirtyDays: GetEventsHappeningInNextThirtyDays,
    private val getParkEvents: GetParkEvents,
    internal val swLogger: SWLogger,
) : ViewModel() {

    /**
     * Written only inside updateCategory's zip; isAllEventsEnabled reads it, so the kind of
     * category state depends on the last successful update.
     */
    var category: GuideCategory<IParkAttraction>? = null
        private set
    var park: ParkDetails? = null
        private set

    /**
     * A null category yields false, so the plain CategorySet state is chosen.
     */
    private fun isAllEventsEnabled() =
        category?.itemType == ParkEventType.DEFAULT

    /**
     * flatMap runs the loaders concurrently, so their states can interleave in any order;
     * doOnError only logs, and the error still reaches the subscriber and ends the stream.
     */
    fun model(): ObservableTransformer<Action, State> =
        ObservableTransformer { actions ->
            actions.flatMap { action ->
                when (action) {
                    is Action.SetOrUpdateCategory -> updateCategory(action.category)
                    Action.FetchFeatureFlagUser -> getFeatureFlagUser()
                    Action.GetFeaturedComponents -> getFeaturedComponents()
                    Action.GetHappeningToday -> getEventsHappeningToday()
                    Action.GetHappeningThisMonth -> getEventsHappeningThisMonth()
                    Action.GetAllEvents -> getAllEvents()
                }
            }.doOnError { error ->
                with(swLogger) {
                    logError("Reducer error: ${error.message ?: error.localizedMessage}", this)
                    record(error, this)
                }
            }
        }

    /**
     * Featured events are sorted by startDate ascending; an empty list gives
     * FeaturedComponentsEmpty, and a failure in either the park id or the fetch gives
     * FeaturedComponentsFailed.
     */
    internal fun getFeaturedComponents(): Observable<State> =
        getSelectedParkId().flatMap { parkId ->
            getFeaturedEvents(GetFeaturedEvents.Params(parkId))
                .map { events ->
                    if (events.isNotEmpty()) {
                        val sorted = events.sortedBy { it.startDate }
                        State.FeaturedComponentsLoaded(sorted)
                    } else {
                        State.FeaturedComponentsEmpty
                    }
                }
        }.onErrorReturn { State.FeaturedComponentsFailed }
            .toObservable()

    /**
     * Events are passed to the carousel in the order the interactor returns them, with no sorting
     * here.
     */
    internal fun getEventsHappeningToday(): Observable<State> =
        getSelectedParkId().flatMap { parkId ->
            getEventsHappeningToday(GetEventsHappeningToday.Params(parkId))
                .map { events ->
                    if (events.isNotEmpty())
                        State.HappeningTodayLoaded(TimeBasedEventCarousel(events))
                    else
                        State.HappeningTodayEmpty
                }
        }.onErrorReturn { State.HappeningTodayFailed }
            .toObservable()

    /**
     * Same shape as getEventsHappeningToday, but the park id is passed directly instead of wrapped
     * in Params.
     */
    internal fun getEventsHappeningThisMonth(): Observable<State> =
        getSelectedParkId().flatMap { parkId ->
            getEventsHappeningInNextThirtyDays(parkId)
                .map { events ->
                    if (events.isNotEmpty())
                        State.HappeningThisMonthLoaded(TimeBasedEventCarousel(events))
                    else State.HappeningThisMonthEmpty
                }
        }.onErrorReturn { State.HappeningThisMonthFailed }
            .toObservable()

    /**
     * orEmpty keeps a null id from blocking the state, so one FeatureUserObtained is always
     * emitted.
     */
    internal fun getFeatureFlagUser(): Observable<State> =
        Observable.just(State.FeatureUserObtained(getUniqueUserId().orEmpty()))

    internal fun updateCategory(category: GuideCategory<IParkAttraction>): Observable<State> {
        // Each PointOfInterest gets the first availability entry with its id; non-POI items pass
        // unchanged. If loading fails, the error is logged and the original category is used.
        val availability = getAvailabilityForAllPois().subscribeOn(Schedulers.io())
            .map { allAvailability ->
                // Attach the matching availability to every point of interest in the category.
                category.copy(items = category.items.map { attraction ->
                    if (attraction is PointOfInterest) {
                        val poiAvailability = allAvailability.firstOrNull { it.id == attraction.id }
                            ?: return@map attraction
                        attraction.copy(availability = poiAvailability)
                    } else {
                        attraction
                    }
                }.toSet())
            }.doOnError { error ->
                swLogger.logError("Error getting availability for all POIs: $error", this)
            }.onErrorReturnItem(category)

        // Only the first park id and the first details resource are used; null data or any failure
        // gives an empty Optional, so this Single does not fail.
        val parkDetails: Single<Optional<ParkDetails>> = getSelectedParkId()
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .flatMap { parkId ->
                getParkDetails(GetParkDetails.Params(parkId))
                    .subscribeOn(Schedulers.io())
                    .firstOrError()
                    .map { resource -> Optional.ofNullable(resource.data) }
                    .onErrorReturnItem(Optional.empty())
            }
            .doOnError { error ->
                swLogger.logError("Error getting park details: $error", this)
            }
            .onErrorReturnItem(Optional.empty())

        // zip waits for both sources; the park's time zone, or null without a park, is copied onto
        // the category. Both fields are stored before the state is built, so a DEFAULT category
        // gives CategorySetForNewDesign.
        return Single.zip(availability, parkDetails) { updatedCategory, parkDetailsOptional ->
            val park = parkDetailsOptional.orElse(null)
            updatedCategory.timeZone = park?.timeZone
            this.category = updatedCategory
            this.park = park
            createUpdateCategoryState(updatedCategory)
        }.onErrorReturn { error ->
            swLogger.logError("Error updating category: $error", this)
            // The fallback uses the category without availability, and the state kind follows the
            // previously stored category, since the fields were not updated.
            createUpdateCategoryState(category)
        }.toObservable()
    }

    private fun createUpdateCategoryState(category: GuideCategory<IParkAttraction>) =
        if (isAllEventsEnabled()) {
            State.CategorySetForNewDesign(category)
        } else {
            State.CategorySet(category)
        }

    /**
     * Events whose isOver is true are dropped; the rest are ordered by their earliest occurrence,
     * with events lacking occurrences first because a null key sorts lowest, and toSet keeps that
     * order. Any failure gives AllEventsFailed.
     */
    internal fun getAllEvents(): Observable<State> =
        getSelectedParkId()
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { parkId ->
                getParkEvents(GetParkEvents.Params(parkId))
                    .subscribeOn(Schedulers.io())
                    .toObservable()
            }
            .flatMap { events ->
                val allEvents = events.filter { !it.isOver() }
                    .sortedBy { event -> event.occurrences.minByOrNull { it.startDate }?.startDate }
                    .toSet()
                // ParkEventType.DEFAULT makes isAllEventsEnabled true once updateCategory stores
                // this category, so the result is CategorySetForNewDesign.
                updateCategory(GuideCategory(allEvents, ParkEventType.DEFAULT, ParkEvent::class) as GuideCategory<IParkAttraction>)
            }
            .onErrorResumeNext { Observable.just(State.AllEventsFailed) }
}
