/*
 * Turns a stream of screen actions into UI states for one park event's detail page. model sends
 * each action to loadEvent or getEventDateTimes. loadEvent reads the selected park id, fetches
 * that park's events and picks the one with the requested id. It fills in that event's display
 * flags, related POIs, add-ons and catalog URL, then emits it after a Loading state. The found
 * event is kept in the event field, which getEventDateTimes reuses so the dates page can skip a
 * reload.
 */
package com.belmemex.mobile.guide.event

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.events.GetEventAddOns
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.RelatedPOIs
import com.belmemex.mobile.flags.impl.bool.EventAddOnsFeatureFlag
import com.belmemex.mobile.flags.impl.bool.EventsSponsorshipCarouselFeatureFlag
import com.belmemex.mobile.guide.event.Action.GetEventDateTimes
import com.belmemex.mobile.guide.event.Action.LoadEvent
import com.belmemex.mobile.guide.event.State.EventDateTimesLoaded
import com.belmemex.mobile.guide.event.State.EventLoadError
import com.belmemex.mobile.guide.event.State.EventLoaded
import com.belmemex.mobile.guide.event.State.Loading
import com.belmemex.mobile.reporting.SWLogger
import com.belmemex.mobile.reporting.safeMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class EventDetailViewModel @Inject constructor(
    private val getSelectedParkId: GetSelectedParkId,
    private val getParkEvents: GetParkEvents,
    private val getEventAddOns: GetEventAddOns,
    private val getAllPOIs: GetAllPoi,
    private val swLogger: SWLogger,
    private val webUrlBuilder: WebUrlBuilder,
    private val eventAddOnsFeatureFlag: EventAddOnsFeatureFlag,
    private val eventsSponsorshipCarouselFeatureFlag: EventsSponsorshipCarouselFeatureFlag,
) : ViewModel() {

    /**
     * The last event loadEvent found; read by getEventDateTimes as a cache.
     */
    var event: ParkEvent? = null

    /**
     * flatMap subscribes to every action's stream at once, so overlapping loads run side by side
     * and their states can interleave.
     */
    fun model(): ObservableTransformer<Action, State> =
        ObservableTransformer { actions ->
            actions
                .flatMap { action ->
                    when (action) {
                        is LoadEvent -> loadEvent(action)
                        is GetEventDateTimes -> getEventDateTimes(action)
                    }
                }
                .doOnError {
                    // Logs with the ViewModel as the source, then still passes the error on, which
                    // ends the stream; loadEvent turns its own errors into EventLoadError first.
                    swLogger.logError(it.safeMessage(), this)
                }
        }

    /**
     * Emits Loading first, then EventLoaded or EventLoadError; each blockingFirst below holds the
     * mapping thread until that source emits.
     */
    private fun loadEvent(action: LoadEvent): Observable<State> {
        // Set inside flatMap so the later map step builds the catalog URL with the same park id.
        var currentParkId = ""
        return getSelectedParkId()
            .flatMap { parkId ->
                currentParkId = parkId
                getParkEvents(GetParkEvents.Params(parkId))
            }
            .map { events ->
                val event =
                    events.find { it.id == action.id }
                        ?.apply {
                            // Sponsors show only when the carousel flag is on and there is at
                            // least one logo URL.
                            showSponsors =
                                (getSponsorshipCarouselFeatureFlag().blockingFirst() &&
                                    sponsorLogoURLs.isNotEmpty())

                            showTicketingSubText = !ticketingSubText.isNullOrBlank()

                            // Collections without POI ids are dropped before lookup; the helper
                            // falls back to an empty list on error.
                            relatedPOICollections = loadRelatedPOIs(
                                relatedPOICollections.filter { it.poiIDs.isNotEmpty() },
                            )
                                .blockingFirst()

                            // Runs only when the event has a catalog id, lowercased with the
                            // device locale.
                            catalogId?.let { catalogId ->
                                val eventCatalogId = catalogId.lowercase(Locale.getDefault())
                                // A failed add-on fetch leaves an empty add-on list instead of
                                // failing the whole load.
                                runCatching {
                                    val eventAddOns = getAddOns(eventCatalogId).blockingFirst()
                                    // With a cap of 4, six add-ons set the view-all flag and keep
                                    // the first four; three or four keep them all and leave it
                                    // false.
                                    showViewAllAddons = eventAddOns.size > MAX_ADD_ONS_COUNT
                                    addOns =
                                        eventAddOns.take(
                                            if (showViewAllAddons.not()) {
                                                eventAddOns.size
                                            } else {
                                                MAX_ADD_ONS_COUNT
                                            },
                                        )
                                }.onFailure {
                                    addOns = emptyList()
                                }

                                // Reads addOns as set just above, so it stays false after a failed
                                // fetch.
                                showAddOns =
                                    eventAddOnsFeatureFlag.isEnabled() && addOns.isNullOrEmpty().not()

                                catalogUrl =
                                    webUrlBuilder.buildCatalogUrl(currentParkId, eventCatalogId)
                            }

                            showGetTicketsCta = getTicketsUrl != null
                        }

                // No event with the requested id in the park's list gives an error state with no
                // cause.
                if (event == null) {
                    EventLoadError()
                } else {
                    this.event = event
                    State.EventLoaded(event)
                }
            }
            .onErrorReturn { EventLoadError(it) }
            .startWithItem(Loading)
            .toObservable()
    }

    // Uses the cached event's dates when available, otherwise loads the event first.
    private fun getEventDateTimes(action: GetEventDateTimes) =
        (
            event?.occurrenceForEventDateTimesPage?.let {
                // A cached event with dates answers at once, with no Loading state and no fetch.
                Observable.fromCallable { EventDateTimesLoaded(it) }
            } ?: loadEvent(LoadEvent(action.eventId)).map { state ->
                when (state) {
                    is EventLoaded ->
                        EventDateTimesLoaded(
                            eventDateTimes = state.event.occurrenceForEventDateTimesPage ?: emptyList(),
                        )
                    else -> state
                }
            }
        )

    /**
     * Sets each collection's pois in place to the park POIs whose ids it lists; for example, ids a
     * and b against park POIs a and c give just a. No match anywhere, or a failed lookup, gives an
     * empty list.
     */
    private fun loadRelatedPOIs(relatedPOIs: List<RelatedPOIs>): Flowable<List<RelatedPOIs>> =
        getSelectedParkId()
            .flatMap { parkId -> getAllPOIs(GetAllPoi.Params(parkId, true)) }
            .map { res ->
                relatedPOIs.forEach { relatedPOI ->
                    relatedPOI.pois =
                        res.data?.filter { it.id in relatedPOI.poiIDs }.orEmpty()
                }
                // Keep the collections only if at least one of them has matching POIs.
                if (relatedPOIs.none { it.pois.isNotEmpty() }) {
                    emptyList()
                } else {
                    relatedPOIs
                }
            }
            .onErrorReturn { emptyList() }

    private fun getAddOns(catalogId: String) =
        getSelectedParkId()
            .flatMap {
                getEventAddOns.invoke(
                    GetEventAddOns.Params(
                        parkId = it,
                        catalogId = catalogId,
                    ),
                )
            }

    /**
     * Wraps the flag's current value so loadEvent can read it with blockingFirst.
     */
    private fun getSponsorshipCarouselFeatureFlag() =
        Observable.just(eventsSponsorshipCarouselFeatureFlag.isEnabled())
}
