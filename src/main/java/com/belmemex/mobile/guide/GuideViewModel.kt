package com.belmemex.mobile.guide

import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmemex.assets.PointOfInterestConfig
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.data.mapper.park.ParkHoursGuideHeaderMapper
import com.belmemex.mobile.domain.interactor.invoke
import com.belmemex.mobile.domain.interactor.analytics.SwrveIdentifyUser
import com.belmemex.mobile.domain.interactor.ecomm.StreamCartItemCount
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi
import com.belmemex.mobile.domain.interactor.parks.GetAllParks
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionClicked
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionSeen
import com.belmemex.mobile.domain.interactor.promotions.RefreshPromotionalMessages
import com.belmemex.mobile.domain.interactor.promotions.StreamPromotionalMessages
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl
import com.belmemex.mobile.domain.model.park.GuideHeaderMapRequest
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.flags.impl.bool.MobileFoodOrderingFeatureFlag
import com.belmemex.mobile.guide.model.GuideCategory
import com.belmemex.mobile.reporting.SWLogger
import com.belmemex.mobile.util.IAttractionType
import com.belmemex.mobile.util.ParkEventType
import com.belmemex.mobile.util.PointOfInterestType
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.TimeZone
import javax.inject.Inject

/**
 * Fixed at 3.
 */
private const val MAX_EVENTS = 3

@HiltViewModel
class GuideViewModel @Inject constructor(
  private val getAllParks: GetAllParks,
  private val getParkDetails: GetParkDetails,
  private val getAllPoi: GetAllPoi,
  private val getParkEvents: GetParkEvents,
  private val submitParkSelection: SubmitParkSelection,
  private val getSelectedParkId: GetSelectedParkId,
  private val refreshPromotionalMessages: RefreshPromotionalMessages,
  private val streamPromotionalMessages: StreamPromotionalMessages,
  private val recordPromotionSeen: RecordPromotionSeen,
  private val recordPromotionClicked: RecordPromotionClicked,
  private val streamCartItemCount: StreamCartItemCount,
  private val getLoggedInState: DetermineLoggedInState,
  private val getMFOUrl: GetMFOUrl,
  private val mobileFoodOrderFeatureFlag: MobileFoodOrderingFeatureFlag,
  private val guideHeaderDataMapper: ParkHoursGuideHeaderMapper,
  private val swrveIdentifyUser: SwrveIdentifyUser,
  private val swLogger: SWLogger,
  private val webUrlBuilder: WebUrlBuilder,
) : ViewModel() {

  var currentParkId: String? = null
    private set
  var brandParks: List<Park>? = null
    private set
  private var currentParkDetails: ParkDetails? = null
  private var allEvents: List<ParkEvent>? = null
  var mergedCategories: List<GuideCategory<IParkAttraction>>? = null
    private set
  var isCategoriesLoaded = false

  // Null when the cart item count is unavailable
  private var cartCount: Int? = null

  private var userLoggedIn: Boolean = false

  fun model(): ObservableTransformer<Action, State> {
    return ObservableTransformer { actions ->
      actions.flatMap { action ->
        when (action) {
          Action.LoadParkListWithSelection -> loadParkListWithSelection()
          is Action.SelectPark -> submitPark(action)
          is Action.GetParkDetails -> getParkDetails(action)
          is Action.GetPOIAndEvents -> getPOIAndEvents(action)
          is Action.RecordPromotionSeen -> recordPromotionSeen(action)
          is Action.RecordPromotionClicked -> recordPromotionClicked(action)
          Action.RefreshPromotionalMessages -> triggerPromotionalMessageRefresh()
          Action.GetPromotionalMessages -> getPromotionalMessages()
          Action.GetCart -> getCart()
          Action.AttachSwrveIdentity -> attachSwrveIdentity()
          Action.RefreshLoggedInCartState -> refreshLoggedInCartState()
        }
      }.doOnError { error ->
        swLogger.logError("Reducer error: ${error.message ?: error.localizedMessage}", swLogger)
        swLogger.record(error, swLogger)
      }
    }
  }

  private fun loadParkListWithSelection(): Observable<State> {
    // Logic for this is getParkList + getSelectedPark and state responses accordingly
    return Flowable.zip(
      getAllParks.execute(Unit),
      getSelectedParkId.invoke(),
      BiFunction { parkList: List<Park>, selectedParkId: String ->
        // Clear the data if the previous park was different
        if (currentParkId != selectedParkId) {
          clearGuideState()
        }

        currentParkId = selectedParkId
        brandParks = parkList
        val currentPark = getParkForId(selectedParkId)

        when {
          // brandParks must be assigned before getParkForId runs, because the lookup searches that
          // field.
          parkList.isNotEmpty() && currentPark != null ->
            State.ParkListAndSelectionLoaded(parkList, currentPark)
          else -> {
            // Log invalid park data to Crashlytics for auditing purposes.
            FirebaseCrashlytics.getInstance()
              .log("Invalid data for park selection $selectedParkId: " +
                "Empty park list?: ${parkList.isEmpty()}, Null park?: ${currentPark == null}")
            if (currentPark == null) {
              FirebaseCrashlytics.getInstance()
                .log("Park ID $selectedParkId not found in list: $parkList")
            }
            // An empty list and an unknown id both end in the same failure state; the Crashlytics
            // logs above are the only way to tell them apart.
            State.ParkSelectionFailed()
          }
        }
      }
    ).onErrorReturn { throwable ->
      FirebaseCrashlytics.getInstance().log("Error loading park with selection: $throwable")
      State.ParkSelectionFailed(throwable)
    }
      .startWithItem(State.Loading)
      .toObservable()
  }

  private fun submitPark(action: Action.SelectPark): Observable<State> {
    // brandParks is filled only by loadParkListWithSelection, so selecting a park before the list
    // has loaded always fails.
    val park = getParkForId(action.parkId)
    return if (park != null) {
      // Clear the data if the previous park was different
      if (currentParkId != action.parkId) {
        clearGuideState()
      }

      // currentParkId is updated before the selection is persisted, so a failed submit still
      // leaves the new id in memory.
      currentParkId = action.parkId
      submitParkSelection(
        SubmitParkSelection.Params(action.parkId)
      ).toSingleDefault<State>(
        State.ParkSelected(park)
      )
        .toObservable()
    } else {
      Observable.just(State.ParkSelectionFailed())
    }
  }

  private fun getParkForId(id: String): Park? {
    return brandParks?.find { it.parkId == id }
  }

  private fun getParkDetails(action: Action.GetParkDetails): Observable<State> {
    return getParkDetails.execute(
      GetParkDetails.Params(action.parkId, action.forceReload)
    ).map<State> {
      // The mapper is given the same ParkDetails object and its result is written back into
      // guideHeader, so later readers of this object see the mapped header.
      currentParkDetails = it.data
      // Map the guideHeader to the data details object
      currentParkDetails?.let { details ->
        details.guideHeader = guideHeaderDataMapper.map(GuideHeaderMapRequest(currentParkDetails))
      }
      State.ParkDetailsLoaded(currentParkDetails)
    }.onErrorReturn { throwable ->
      State.RetrieveParkDetailsFailed(throwable)
    }.toObservable()
  }

  private fun getPOIAndEvents(action: Action.GetPOIAndEvents): Observable<State> {
    return Flowable.zip(
      getPointsOfInterest(action.parkId, action.forceReload)
        .toFlowable(BackpressureStrategy.LATEST),
      getEvents(action.parkId, action.forceReload).toFlowable(BackpressureStrategy.LATEST),
      BiFunction<List<GuideCategory<PointOfInterest>>, List<GuideCategory<ParkEvent>>, State> { poiCategories,
        eventCategories ->
        isCategoriesLoaded = true
        // Both inputs come from getPointsOfInterest and getEvents, which turn their own errors
        // into empty lists, so one failing source still lets the other's categories through
        // instead of failing the zip.
        mergedCategories = mergeCategories(
          poiCategories.filterIsInstance<GuideCategory<IParkAttraction>>(),
          eventCategories.filterIsInstance<GuideCategory<IParkAttraction>>()
        )
        // isCategoriesLoaded is set before the merge and is never reset by clearGuideState, so it
        // stays true after a park change.
        State.CategoriesRetrieved(mergedCategories ?: emptyList())
      }
    ).onErrorReturn { throwable ->
      State.PoiRetrievalFailed(throwable)
    }
      .toObservable()
  }

  private fun getPointsOfInterest(parkId: String, forceReload: Boolean):
      Observable<List<GuideCategory<PointOfInterest>>> {
    // Errors become an empty list here so that a POI failure never triggers PoiRetrievalFailed in
    // getPOIAndEvents.
    return getAllPoi.execute(GetAllPoi.Params(parkId, true, forceReload))
      .map {
        constructPoiCategories(it.data ?: emptyList())
      }
      .onErrorReturn {
        emptyList()
      }
      .toObservable()
  }

  private fun getEvents(parkId: String, forceReload: Boolean): Observable<List<GuideCategory<ParkEvent>>> {
    return getParkEvents(GetParkEvents.Params(parkId, forceReload))
      .map {
        // The raw list is cached for getFullEventCategory, which uses every event that is not
        // over, not only the first three.
        allEvents = it
        constructEventCategories(it) ?: emptyList()
      }
      .onErrorReturn {
        emptyList()
      }
      .toObservable()
  }

  // Epoch millis of the next or last show of this POI, used to sort show-type POIs
  // in [sortAndAssociateShowsByType]
  private fun PointOfInterest.showStartTimeMillis(): Long {
    val zoneId = currentParkDetails?.timeZone?.toZoneId()
    val showTime =
      availability?.showAvailability?.getNextOrLastShow(zoneId)
    // A POI only gets a real time when it has remaining shows; a last show that already happened
    // still sorts as Long.MAX_VALUE.
    return if (showTime != null && availability?.showAvailability?.getRemainingShows(zoneId)
        ?.isNotEmpty() == true) {
      // Falls back to the device time zone when park details are not loaded yet, so the order can
      // differ until getParkDetails has run.
      showTime.startTime.atZone(zoneId ?: TimeZone.getDefault().toZoneId())
        .toInstant().toEpochMilli()
    } else {
      // Without remaining shows, use a value of max long so they are sorted to the
      // bottom of the corresponding list
      Long.MAX_VALUE
    }
  }

  /**
   * Whether this POI is a show, meet & greet or presentation without any show times
   */
  private fun PointOfInterest.isShowlessShow(): Boolean {
    return (type == PointOfInterestType.SHOWS ||
      type == PointOfInterestType.MEET_AND_GREET ||
      type == PointOfInterestType.PRESENTATIONS) &&
      availability?.showAvailability?.showTimes.isNullOrEmpty()
  }

  /**
   * Builds guide categories from the POI list, grouped by carousel category or type and by subtype.
   * Categories without POIs are left out.
   */
  private fun constructPoiCategories(poiList: List<PointOfInterest>): List<GuideCategory<PointOfInterest>> {
    // Get all POIs that will be within a guide carousel
    val carouselCollectables = poiList.filterCarouselCollectables()
      .filterNot { it.isShowlessShow() }


    // Gets a constructed map of all POI categories from carouselCollectables
    val poiCategoryMap = carouselCollectables.associatePOIsByType()

    // Gets a constructed map of all POI categories based on subtype rather than type
    val poiSubtypeCategoryMap = poiList
      .filter { PointOfInterestConfig.GUIDE_SECTIONS.any { guideSection ->
          guideSection == it.subtype } && !it.isShowlessShow() }
      .groupBy { it.subtype ?: PointOfInterestType.UNKNOWN }

    // Union of all keys that each group of POIs could be represented by in a carousel
    val intersectedKeys = poiCategoryMap.keys + poiSubtypeCategoryMap.keys

    // Associate POIs with intersected keys/categories in a map
    val mergedPointOfInterestCategoryMap = intersectedKeys.associateWith {
      // Sets remove a POI that is found under the same key both by carousel category or type and
      // by subtype, so it appears once in that category.
      val poiMapSet = poiCategoryMap[it]?.toSet()
      val poiSubtypeSet = poiSubtypeCategoryMap[it]?.toSet()
      when {
        poiMapSet != null && poiSubtypeSet != null -> poiMapSet + poiSubtypeSet
        // A key comes from one of the two maps, so when poiMapSet is null poiSubtypeSet is
        // present; emptySet only satisfies the type checker, and filterValues drops any empty
        // result.
        poiMapSet == null -> poiSubtypeSet ?: emptySet()
        else -> poiMapSet
      }
    }.filterValues { it.isNotEmpty() }

    // Return GuideCategories based on mergedPointOfInterestCategoryMap constructed above
    return mergedPointOfInterestCategoryMap.map {
      GuideCategory(it.value, it.key, PointOfInterest::class)
    }
  }

  /**
   * Returns all POIs that belong in a guide carousel
   */
  private fun List<PointOfInterest>.filterCarouselCollectables(): List<PointOfInterest> {
    // With the flag on, a POI joins a carousel through any of its carouselCategories and can show
    // up in several; with it off, only its single type counts.
    return if (mobileFoodOrderFeatureFlag.isEnabled()) {
      this.filter {
        PointOfInterestConfig.GUIDE_SECTIONS.any { guideSection ->
          it.carouselCategories.contains(guideSection)
        }
      }
    } else {
      this.filter { PointOfInterestConfig.GUIDE_SECTIONS.contains(it.type) }
    }
  }

  /**
   * Groups POIs by their carousel categories, or by their type when mobile food ordering is
   * disabled, and sorts show-type groups by show start time
   */
  private fun List<PointOfInterest>.associatePOIsByType(): Map<IAttractionType, List<PointOfInterest>> {
    return if (mobileFoodOrderFeatureFlag.isEnabled()) {
      // Turns POI list into list of pairs of carousel category to POI and handles
      // POIs with multiple carousel categories
      val poiCategoryPairs = mutableListOf<Pair<IAttractionType, PointOfInterest>>()
      // A POI with categories [X, Y] becomes pairs (X, poi) and (Y, poi), so it lands in both X
      // and Y groups.
      this.forEach { poi ->
        // Add POI for each category that POI belongs to
        poiCategoryPairs.addAll(poi.carouselCategories.map { category ->
          category to poi
        })
      }
      // Group POIs by category
      poiCategoryPairs.groupBy({ it.first }, { it.second })
    } else {
      // Handles non-food-ordering feature case and associates types with list of POIs
      this.groupBy<PointOfInterest, IAttractionType> { it.type }
    }
      .sortAndAssociateShowsByType()
  }

  /**
   * Sort POIs by their respective show start times if they are types: Shows, Meet&Greets, or
   * Presentations
   */
  private fun Map<IAttractionType, List<PointOfInterest>>.sortAndAssociateShowsByType():
    Map<IAttractionType, List<PointOfInterest>> {
      return this.mapValues {
        if (it.key == PointOfInterestType.SHOWS ||
          it.key == PointOfInterestType.MEET_AND_GREET ||
          it.key == PointOfInterestType.PRESENTATIONS
        ) {
          // POIs with remaining shows come first, ordered by next show start time,
          // followed by those without remaining shows
          it.value.sortedBy { poi ->
            poi.showStartTimeMillis()
          }
        } else {
          it.value
        }
      }
    }

  private fun constructEventCategories(events: List<ParkEvent>): List<GuideCategory<ParkEvent>>? {
    val eventCategories = mutableListOf<GuideCategory<ParkEvent>>()

    // Sort events that have occurrences by their earliest occurrence, then keep ongoing events up to
    // and including the first upcoming one, capped at MAX_EVENTS
    val sortedEvents = events.filter { it.occurrences.isNotEmpty() }
      .sortedBy { event ->
        event.occurrences.minByOrNull {
          it.startDate
        }?.startDate
      }

    // Events are walked in start order; ones that are over are skipped, ongoing ones are kept, and
    // the walk stops after the first event that is neither. With ongoing A and B, upcoming C and
    // D, the result is A, B, C; four ongoing events then an upcoming one give five, trimmed to
    // three below.
    var activeAndUpcomingEvents = mutableListOf<ParkEvent>()
    for (event in sortedEvents) {
      if (event.isOver()) {
        continue
      }
      activeAndUpcomingEvents.add(event)
      // Stop after the first event that is not ongoing
      if (!event.isOngoing()) {
        break
      }
    }
    // subList returns a view over the original list, which is only read from here on and copied
    // into a set on the next line.
    if (activeAndUpcomingEvents.size > MAX_EVENTS) {
      activeAndUpcomingEvents = activeAndUpcomingEvents.subList(0, MAX_EVENTS)
    }
    val activeAndUpcomingEventsOnly = activeAndUpcomingEvents.toSet()

    if (activeAndUpcomingEventsOnly.isNotEmpty()) {
      eventCategories.add(GuideCategory(activeAndUpcomingEventsOnly, ParkEventType.DEFAULT, ParkEvent::class))
    }

    // Returns null rather than an empty list when nothing is active or upcoming; getEvents turns
    // that null back into an empty list.
    return eventCategories.ifEmpty { null }
  }

  /**
   * Return a full event category with all active and upcoming events.
   * Returns null if all events not yet loaded.
   */
  fun getFullEventCategory(): GuideCategory<ParkEvent>? {
    // Unlike the carousel category, events without occurrences are kept here and sorted with a
    // null start date.
    val events = allEvents ?: return null

    val fullActiveAndUpcomingEvents = events
      .filter { !it.isOver() }
      .sortedBy { event ->
        event.occurrences.minByOrNull {
          it.startDate
        }?.startDate
      }.toSet()

    return GuideCategory(fullActiveAndUpcomingEvents, ParkEventType.DEFAULT, ParkEvent::class)
  }

  /**
   * Returns list of all categories sorted based on the order of the [PointOfInterestConfig.GUIDE_SECTIONS]
   * index so that the UI can collect and display them in the correct order
   */
  private fun mergeCategories(
    vararg categories: List<GuideCategory<IParkAttraction>>
  ): List<GuideCategory<IParkAttraction>> {
    return categories.flatMap { it }
      .sortedBy {
        // Items whose type is not in GUIDE_SECTIONS get index -1 and sort first; sortedBy is
        // stable, so equal keys keep their input order, POI categories before event categories.
        PointOfInterestConfig.GUIDE_SECTIONS.indexOf(it.itemType)
      }
  }

  private fun attachSwrveIdentity(): Observable<State> {
    return swrveIdentifyUser(false)
      .toSingle<State> { State.NoOp }
      .subscribeOn(Schedulers.io())
      .onErrorReturn { State.NoOp }
      .toObservable()
  }

  private fun triggerPromotionalMessageRefresh(): Observable<State> {
    // We don't perform any state reduction here, this is essentially a "fire and forget" call.
    return refreshPromotionalMessages()
      .toSingleDefault<State>(State.NoOp)
      .onErrorReturn { State.NoOp }
      .toObservable()
  }

  private fun getPromotionalMessages(): Observable<State> {
    return streamPromotionalMessages()
      .flatMap {
        // The park id is read again for each emission, so messages are filtered against the park
        // selected at that moment.
        getSelectedParkId().map<State> { parkId ->
          // We only want to show messages for the current park
          State.PromotionalMessagesUpdated(it.filter { message -> message.parkId == parkId })
        }
      }
      .onErrorReturn { State.NoOp }
      .toObservable()
  }

  private fun recordPromotionSeen(action: Action.RecordPromotionSeen): Observable<State> {
    // We don't perform any state reduction here, and instead rely on the promotion messages stream
    // to be updated.
    return recordPromotionSeen(RecordPromotionSeen.Params(action.message))
      .toSingleDefault<State>(State.NoOp)
      .toObservable()
  }

  private fun recordPromotionClicked(action: Action.RecordPromotionClicked): Observable<State> {
    // We don't perform any state reduction here, and instead rely on the promotion messages stream
    // to be updated.
    return recordPromotionClicked(RecordPromotionClicked.Params(action.message))
      .toSingleDefault<State>(State.NoOp)
      .toObservable()
  }

  fun getOnlineOrderingUrl(poi: PointOfInterest): String {
    return getMFOUrl(poi)
  }

  private fun getCart(): Observable<State> {
    return streamCartItemCount().map<State> {
      // An empty Optional is stored as null, and that same null is later sent by
      // refreshLoggedInCartState.
      cartCount = if (it.isPresent) { it.get() } else null
      State.CartUpdated(cartCount, userLoggedIn)
    }.onErrorReturn {
      // The logged-in flag is still sent on error so the UI can keep its login state while the
      // count is unknown.
      State.CartUpdated(null, userLoggedIn)
    }
  }

  fun getUriForCart(): String? {
    return currentParkId?.let { webUrlBuilder.buildCartUrl(it) }
  }

  /**
   * Calls [DetermineLoggedInState] interactor and emits the logged-in state with the current cart count
   */
  private fun refreshLoggedInCartState(): Observable<State> {
    return Observable.fromCallable<State> {
      userLoggedIn = getLoggedInState()
      State.UserIsLoggedIn(userLoggedIn, cartCount)
    }.subscribeOn(Schedulers.io())
      .onErrorReturn {
        // A failed lookup is treated as logged out, and getCart uses that stored value later.
        userLoggedIn = false
        State.UserIsLoggedIn(loggedIn = false, cartCount)
      }
  }

  fun getUriForPoi(poi: PointOfInterest): String? {
    return currentParkId?.let { webUrlBuilder.buildPoiUrl(it, poi) }
  }

  private fun clearGuideState() {
    allEvents = null
    mergedCategories = null
  }
}
