/*
 * Runs the park map screen from one relay of actions. Taps, searches and lifecycle events are
 * pushed into actions, passed through the map view model's transformer on an io thread, and each
 * State that comes back is handled by accept on the main thread, which updates the views. Because
 * the view model is activity-scoped, the selected POI, submitted filters, cached camera and
 * current route survive a rebuilt view, and renderLoaded replays them once the map style is ready.
 * Directions need a destination first and then a device location; the user is asked for permission
 * when it is missing.
 */
package com.belmemex.maps

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.jakewharton.rxrelay3.PublishRelay
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.toCameraOptions
import com.belmemex.maps.databinding.FragmentMapBinding
import com.belmemex.maps.poi.PointOfInterestSearchAdapter
import com.belmemex.maps.poi.PointOfInterestTypeAdapter
import com.belmemex.maps.poi.helper.MapRenderer
import com.belmemex.maps.poi.helper.PointOfInterestProcessor
import com.belmemex.mobile.analytics.util.QualtricsScreen
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.domain.model.park.MapFilterModel
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import com.belmemex.mobile.core.base.main.Action as MainAction

/**
 * The Map tab: the park's map with its POI pins, filter chips, search, the callout of the selected
 * POI and walking directions to it. The map view model lives in the activity, so the selection,
 * camera and route outlast a switch of tabs.
 */
@AndroidEntryPoint
class ParkMapFragment : Hilt_ParkMapFragment<FragmentMapBinding>(R.layout.fragment_map), Consumer<State> {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapBinding = FragmentMapBindingInflater

    override val screenName: String = QualtricsScreen.MapScreen.viewName

    private val viewModel: MapViewModel by createViewModelLazy(
        MapViewModel::class,
        ActivityStoreProducer(this),
        ActivityExtrasProducer(null, this),
        ActivityFactoryProducer(this)
    )
    private val activityViewModel: MainViewModel by createViewModelLazy(
        MainViewModel::class,
        ActivityStoreProducerAlt(this),
        ActivityExtrasProducerAlt(null, this),
        ActivityFactoryProducerAlt(this)
    )

    /**
     * Every request to the view model goes through this relay. A PublishRelay replays nothing, so
     * actions accepted before setUpViewModel subscribes are lost.
     */
    private val actions = PublishRelay.create<Action>()
    /**
     * These three are created for each view in onViewCreated and set to null in onDestroyView, so
     * every use goes through ?. and does nothing while no view exists.
     */
    private var annotationManager: PointAnnotationManager? = null
    private var searchAdapter: PointOfInterestSearchAdapter? = null
    private var poiTypeAdapter: PointOfInterestTypeAdapter? = null

    /** The park's POIs as loaded, shown while no filter is selected. */
    private var allPointsOfInterest: List<PointOfInterest> = emptyList()

    /**
     * Registered as a property so it exists before the fragment starts, as the activity result API
     * requires. If permission is granted, routing continues to the destination that
     * startDirections already stored. If it is denied, that destination is dropped so no route
     * stays pending.
     */
    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                MapRenderer.renderDeviceLocation(binding?.mapView)
                requestLastLocationAndRoute()
            } else {
                viewModel.clearDestination()
                handleError(msg = getString(R.string.map_directions_error_not_in_park), useSnackbar = true)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription must be in place before the Load at the end, because the relay does not
        // keep actions that arrive while nothing is subscribed.
        setUpViewModel()
        setUpMap()
        setUpSearch()
        setUpFilters()
        setUpCallout()
        setUpClickListeners()

        activityViewModel.actions.accept(MainAction.UpdateNavBarState(visible = true))
        // Sent on every view creation; the retry button sends the same action.
        actions.accept(Action.Load(""))
    }

    override fun onDestroyView() {
        // Saves the camera before the view goes, so renderLoaded returns to it instead of the
        // park's default framing.
        binding?.mapView?.let { viewModel.cacheCamera(it.mapboxMap.cameraState.toCameraOptions()) }
        // Released so that objects belonging to the destroyed view are not kept after it.
        annotationManager = null
        searchAdapter = null
        poiTypeAdapter = null
        super.onDestroyView()
    }

    override fun accept(state: State) {
        // States that arrive while there is no view are dropped.
        val binding = binding ?: return
        // The spinner shows only for Loading; every other state, including errors, hides it.
        binding.mapProgressSpinner.isVisible = state is State.Loading
        when (state) {
            is State.Loading -> binding.fullScreenError.root.visibility = View.GONE
            is State.Loaded -> renderLoaded(state)
            is State.UpdatedFilteredPoiListRetrieved -> {
                // Replacing the pins also drops any highlight. The chips are therefore synced to
                // the submitted filters, and the selected POI's pin is highlighted again if it is
                // among the new pins.
                MapRenderer.displayPins(annotationManager, state.poiList)
                poiTypeAdapter?.updateSelected(viewModel.getSubmittedFilters())
                viewModel.getSelectedPoi()?.let { selectPinOf(it) }
            }
            is State.UpdatedSearchResultsRetrieved -> searchAdapter?.setItems(state.poiList)
            is State.RouteRetrieved -> renderRoute(state.routePoints, animate = true)
            is State.RouteRetrievalError -> {
                // Dropping the destination makes a later requestLocationRoute return null until
                // startDirections sets a new one.
                viewModel.clearDestination()
                handleError(msg = state.msgRes?.let { getString(it) }, useSnackbar = true)
            }
            is State.FailedToLoadPoi -> handleError(error = state.exception, useSnackbar = true)
            is State.RetrieveDataFailed -> handleError(error = state.exception, useSnackbar = true)
            is State.ParkDetailsFailure -> binding.fullScreenError.root.visibility = View.VISIBLE
            is State.NoOpState -> Unit
        }
    }

    /**
     * Selects [poi]: its pin, the callout and the camera; a POI whose type is not shown yet gets its
     * filter added, and its pin is selected when the filtered pins arrive.
     */
    internal fun processPoiClick(poi: PointOfInterest) {
        hideSearch()
        viewModel.setSelectedPointOfInterest(poi)
        // Example: with {Dining} submitted, a restroom chosen from search has no pin on screen, so
        // an AddFilter is sent and the pin is highlighted when UpdatedFilteredPoiListRetrieved
        // arrives. With no filters every pin is shown, so it is highlighted at once.
        if (!viewModel.isPointOfInterestInFilters(poi) && viewModel.getSubmittedFilters().isNotEmpty()) {
            actions.accept(Action.AddFilter(MapFilterModel(poi)))
        } else {
            selectPinOf(poi)
        }
        showCallout(poi)
        // The camera eases to the POI in both cases, even before its pin exists.
        binding?.mapView?.mapboxMap?.easeCameraToPoint(poi.coordinate.toPoint())
    }

    internal fun onFilterSelectionChanged(filters: List<MapFilterModel>) {
        // Stored first so that renderLoaded and the filtered-pin state read the new selection. An
        // empty list shows every loaded POI locally with no round trip; otherwise the view model
        // builds the filtered list.
        viewModel.submitFilters(filters)
        if (filters.isEmpty()) {
            MapRenderer.displayPins(annotationManager, allPointsOfInterest)
            viewModel.getSelectedPoi()?.let { selectPinOf(it) }
        } else {
            actions.accept(Action.GetFilteredPointsOfInterest)
        }
    }

    /** Asks for the route from [origin] to the destination; null when there is no destination. */
    internal fun requestLocationRoute(origin: Point): Unit? =
        viewModel.getDestinationPoint()?.let { destination ->
            actions.accept(Action.CalculateRoute(origin, destination, getString(R.string.mapbox_access_token)))
        }

    /** Asks the device for a fresh location, then for the route from there. */
    internal fun requestCurrentLocationAndRoute() {
        // Fallback for when the last-known location lookup fails. The callbacks may fire after the
        // fragment is gone, so each one checks isAdded before using resources.
        val activity = activity ?: return
        LocationServices.getFusedLocationProviderClient(activity)
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener { location: Location? ->
                if (!isAdded) return@addOnSuccessListener
                // A missing fix and a missing destination both end in the same general error.
                if (location == null || requestLocationRoute(Point.fromLngLat(location.longitude, location.latitude)) == null) {
                    handleError(msg = getString(R.string.map_directions_error_general), useSnackbar = true)
                }
            }
            .addOnFailureListener { if (isAdded) handleError(msg = getString(R.string.map_directions_error_general), error = it, useSnackbar = true) }
    }

    /**
     * The subscription is disposed when the view lifecycle ends, so a rebuilt view subscribes anew
     * and does not run alongside the old one.
     */
    private fun setUpViewModel() {
        // Subscribed at once, so the Load sent right after in onViewCreated is not dropped; the
        // work moves to io.
        actions
            .observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(this)
    }

    private fun setUpMap() {
        val mapView = binding?.mapView ?: return
        mapView.compass.updateSettings(CompassDisabler)
        mapView.scalebar.updateSettings(ScaleBarDisabler)
        // A tap on the map itself clears the selection; pin taps reach onPinClick through the
        // annotation manager.
        mapView.gestures.addOnMapClickListener(MapClickListenerAdapter(::onMapClick))
        annotationManager = mapView.annotations.createPointAnnotationManager().also { manager ->
            MapRenderer.setUpAnnotationManager(manager, ::onPinClick)
        }
        // The location puck is drawn here only if permission is already held; otherwise it waits
        // for the permission callback or the location button.
        if (hasLocationPermission()) {
            MapRenderer.renderDeviceLocation(mapView)
        }
    }

    private fun setUpSearch() {
        val binding = binding ?: return
        searchAdapter = PointOfInterestSearchAdapter(viewLifecycleOwner, PoiClickHandler(this))
        binding.resultList.adapter = searchAdapter
        // Focusing the field opens the result list; tapping the background or choosing a result
        // closes it.
        binding.poiSearchField.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) showSearch()
        }
        binding.poiSearchField.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only drops focus, because results already follow each keystroke.
                binding.poiSearchField.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                showSearch()
                // Every change, including clearing the text, sends a search; null text becomes an
                // empty query.
                actions.accept(Action.SearchPointsOfInterest(newText.orEmpty()))
                return true
            }
        })
        binding.searchBackground.setOnClickListener { hideSearch() }
    }

    private fun setUpFilters() {
        val binding = binding ?: return
        poiTypeAdapter = PointOfInterestTypeAdapter(binding.poiTypes, FilterSelectionHandler(this))
        binding.poiTypes.adapter = poiTypeAdapter
    }

    private fun setUpCallout() {
        binding?.poiCallout?.apply {
            // Opens the detail screen and passes only the POI id.
            clickHandler = { poi ->
                findNavController().navigate(R.id.destinationPoiDetail, bundleOf("extra:poi_id" to poi.id))
            }
            handleCommerceCtaClick = { poi ->
                activity?.let { activity ->
                    val onlineOrderingUrl = viewModel.getOnlineOrderingUrl(poi)
                    // The online ordering link takes precedence; the commerce link is used only
                    // when the online ordering link is empty.
                    if (onlineOrderingUrl.isNotEmpty()) {
                        ShopWebViewActivity.launch(activity, onlineOrderingUrl, true)
                    } else {
                        ShopWebViewActivity.launch(activity, viewModel.getCommerceUrl(poi))
                    }
                }
            }
            handleDirectionsCtaClick = { poi -> startDirections(poi) }
        }
    }

    private fun setUpClickListeners() {
        val binding = binding ?: return
        binding.locationButton.setOnClickListener {
            // With permission, the puck is shown and the camera eases to the last known location,
            // doing nothing if none is cached. The callback reads binding again because the view
            // may have changed by then. Without permission, the check is handed to the main view
            // model.
            if (hasLocationPermission()) {
                MapRenderer.renderDeviceLocation(binding.mapView)
                activity?.let { activity ->
                    LocationServices.getFusedLocationProviderClient(activity).lastLocation.addOnSuccessListener { location: Location? ->
                        location?.let { this.binding?.mapView?.mapboxMap?.easeCameraToPoint(Point.fromLngLat(it.longitude, it.latitude)) }
                    }
                }
            } else {
                activityViewModel.actions.accept(MainAction.CheckLocationPermission)
            }
        }
        binding.endRouteCta.setOnClickListener { endRoute() }
        binding.fullScreenError.retryCta.setOnClickListener { actions.accept(Action.Load("")) }
    }

    private fun renderLoaded(state: State.Loaded) {
        val binding = binding ?: return
        val park = state.parkMapDetails
        // Kept for the no-filter case in onFilterSelectionChanged and in the block below.
        allPointsOfInterest = state.initialPoiList
        binding.fullScreenError.root.visibility = View.GONE
        binding.poiCallout.timeZone = park.timeZone
        // All drawing waits for the style to load, because tiles, icons, layers and pins attach to
        // it.
        binding.mapView.mapboxMap.loadStyle(park.mapStyle) { style ->
            MapRenderer.setUpTileset(park.mapTiles, style, getString(R.string.mapbox_access_token))
            PointOfInterestProcessor.addIconIdentitiesToStyle(style, resources, context?.theme)
            MapRenderer.defineLineLayer(binding.mapView, ROUTE_LAYER_ID, ROUTE_SOURCE_ID, ROUTE_COLOR, ROUTE_WIDTH)

            val cachedCamera = viewModel.getCachedCamera()
            // A cached camera brings back the user's last view after a tab switch; the first visit
            // frames the park from its zoom, center and bearing.
            if (cachedCamera != null) {
                binding.mapView.mapboxMap.moveCameraTo(cachedCamera)
            } else {
                MapRenderer.renderInitialStateInBounds(binding.mapView, park.mapZoom, park.mapCenter.toPoint(), park.mapBearing)
            }

            // Chips are listed first and then marked from the view model's filters, which outlive
            // the view.
            poiTypeAdapter?.submitList(state.initialFilters)
            poiTypeAdapter?.updateSelected(viewModel.getSubmittedFilters())
            // Mirrors onFilterSelectionChanged, so a rebuilt view shows the same pins as before.
            if (viewModel.getSubmittedFilters().isEmpty()) {
                MapRenderer.displayPins(annotationManager, allPointsOfInterest)
            } else {
                actions.accept(Action.GetFilteredPointsOfInterest)
            }

            // Selection and route are restored without animation so a rebuilt view appears as it
            // was left.
            viewModel.getSelectedPoi()?.let { poi ->
                selectPinOf(poi)
                showCallout(poi, animate = false)
            }
            viewModel.getCurrentRoute()?.let { renderRoute(it, animate = false) }

            // A POI handed over by another screen ("extra:poi") is selected and routed to once.
            (arguments?.getSerializable(EXTRA_POI) as? PointOfInterest)?.let { poi ->
                arguments?.remove(EXTRA_POI)
                // The argument is removed before this, so a later style load does not select and
                // route again. processPoiClick selects and frames the POI, then startDirections
                // makes it the destination.
                processPoiClick(poi)
                startDirections(poi)
            }
        }
    }

    /**
     * Returns true only when the tapped annotation maps back to a POI.
     */
    private fun onPinClick(annotation: PointAnnotation): Boolean =
        PointOfInterestProcessor.getPoiFromSymbol(annotation)?.let { poi ->
            registerInteraction()
            processPoiClick(poi)
            true
        } ?: false

    /**
     * Any tap on the map closes search and clears the selection, pin highlight and callout, and is
     * reported as handled.
     */
    private fun onMapClick(@Suppress("UNUSED_PARAMETER") point: Point): Boolean {
        hideSearch()
        viewModel.setSelectedPointOfInterest(null)
        PointOfInterestProcessor.deselectAllPins(annotationManager)
        binding?.poiCallout?.hideDisclosure()
        return true
    }

    /**
     * Clears every highlight, then highlights the first annotation whose POI id matches. If that
     * POI has no pin among those shown, nothing is highlighted.
     */
    private fun selectPinOf(poi: PointOfInterest) {
        PointOfInterestProcessor.deselectAllPins(annotationManager)
        annotationManager?.annotations
            ?.firstOrNull { PointOfInterestProcessor.getPoiFromSymbol(it)?.id == poi.id }
            ?.let { MapRenderer.selectPin(annotationManager, it) }
    }

    private fun showCallout(poi: PointOfInterest, animate: Boolean = true) {
        binding?.poiCallout?.apply {
            showWaitTime = true
            // Example: a dining POI without mobile ordering and with no product id gets no
            // commerce button.
            showCommerceCta = poi.hasProductId || (poi.isDiningType && poi.hasMobileOrdering)
            pointOfInterest = poi
            // The callout animates in only when hidden; an open callout just swaps its content.
            if (visibility != View.VISIBLE) showDisclosure(animate)
        }
    }

    private fun startDirections(poi: PointOfInterest) {
        // The POI becomes both selection and destination before any location request, so the
        // permission callback and location handlers find the destination in the view model.
        viewModel.setSelectedPointOfInterest(poi)
        viewModel.setDestination(poi.coordinate.toPoint())
        if (hasLocationPermission()) {
            requestLastLocationAndRoute()
        } else {
            locationPermissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun requestLastLocationAndRoute() {
        val activity = activity ?: return
        // The last known location is tried first because it needs no new fix; if that fails,
        // requestCurrentLocationAndRoute asks for a fresh high-accuracy fix.
        val task = LocationServices.getFusedLocationProviderClient(activity).lastLocation
        task.addOnSuccessListener(LocationResultHandler(task, this))
            .addOnFailureListener { requestCurrentLocationAndRoute() }
    }

    private fun renderRoute(route: List<Point>, animate: Boolean) {
        val binding = binding ?: return
        // The header shows the selected POI's name, or no title if the selection has been cleared.
        val destination = viewModel.getSelectedPoi()
        binding.directionsHeader.title = destination?.name
        binding.directionsHeader.showHeader(animate)
        binding.endRouteCta.visibility = View.VISIBLE
        // Chips and search stay hidden while routing; endRoute shows them again.
        binding.poiTypes.visibility = View.GONE
        binding.poiSearchField.visibility = View.GONE
        // A destination whose type is filtered out still gets a pin at the end of the route.
        if (destination != null && viewModel.getSubmittedFilters().isNotEmpty() &&
            !viewModel.isPointOfInterestInFilters(destination)
        ) {
            // The icon is registered on the style under DESTINATION_PIN_KEY, and that key is how
            // endRoute later finds this annotation to delete.
            MapRenderer.addPinToStyle(binding.mapView, R.drawable.ic_map_poi_pin, DESTINATION_PIN_KEY)
            MapRenderer.displayPin(annotationManager, DESTINATION_PIN_KEY, destination.coordinate.toPoint())
        }
        // Padding by the callout and header heights keeps the route clear of the views drawn over
        // the map.
        MapRenderer.renderRoute(
            binding.mapView,
            route,
            ROUTE_SOURCE_ID,
            extraPaddingBottom = binding.poiCallout.height,
            extraPaddingTop = binding.directionsHeader.height,
            animate = animate
        )
    }

    private fun endRoute() {
        val binding = binding ?: return
        MapRenderer.clearRoute(binding.mapView, ROUTE_SOURCE_ID)
        annotationManager?.let { manager ->
            manager.delete(manager.annotations.filter { it.iconImage == DESTINATION_PIN_KEY })
        }
        // Clearing both in the view model keeps renderLoaded from drawing the route again on a
        // rebuilt view.
        viewModel.clearRoute()
        viewModel.clearDestination()
        binding.directionsHeader.hideHeader()
        binding.endRouteCta.visibility = View.GONE
        binding.poiTypes.visibility = View.VISIBLE
        binding.poiSearchField.visibility = View.VISIBLE
    }

    private fun showSearch() {
        binding?.let {
            it.searchBackground.visibility = View.VISIBLE
            it.resultList.visibility = View.VISIBLE
        }
    }

    private fun hideSearch() {
        binding?.let {
            it.searchBackground.visibility = View.GONE
            it.resultList.visibility = View.GONE
            it.poiSearchField.clearFocus()
        }
    }

    /**
     * Returns false while detached, because there is no context to check.
     */
    private fun hasLocationPermission(): Boolean = context?.let {
        ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    } ?: false

    private companion object {
        const val EXTRA_POI = "extra:poi"
        const val ROUTE_SOURCE_ID = "com.belmemex.maps.routeSource"
        const val ROUTE_LAYER_ID = "com.belmemex.maps.routeLayer"
        const val ROUTE_COLOR = "#1565C0"
        const val ROUTE_WIDTH = 4f
        const val DESTINATION_PIN_KEY = "ICON_DESTINATION"
    }
}
