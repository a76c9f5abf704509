/*
 * Renders the Guide tab: the selected park header, today's hours, POI and event carousels,
 * promotional cards and a cart badge. User and lifecycle events become Action values on a
 * PublishRelay. setupViewModel sends them through GuideViewModel.model() on the io scheduler,
 * brings the resulting State values back to the main thread and hands them to accept, which
 * updates the views. The view model is activity-scoped, so currentParkId, mergedCategories and
 * isCategoriesLoaded outlive this fragment's view and are read to skip reloads. The subscription
 * must exist before any action is sent, because a PublishRelay drops items that arrive with no
 * subscriber.
 */
package com.belmemex.mobile.guide

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.PagerSnapHelper
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.base.main.Action.UpdateNavBarState
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.core.currentNavDestination
import com.belmemex.mobile.core.navigate
import com.belmemex.mobile.core.ui.NoChangeAnimationItemAnimator
import com.belmemex.mobile.core.ui.OnSnapChangeListener
import com.belmemex.mobile.core.ui.PagerDotIndicatorDecoration
import com.belmemex.mobile.core.util.setShadowColor
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.flags.impl.bool.AdddBannerCardsFeatureFlag
import com.belmemex.mobile.guide.categories.CategoryAdapter
import com.belmemex.mobile.guide.common.defaultFragmentNavOptions
import com.belmemex.mobile.guide.databinding.FragmentGuideBinding
import com.belmemex.mobile.guide.model.GuideCategory
import com.belmemex.mobile.guide.promotions.PromotionalMessageAdapter
import com.belmemex.mobile.util.PointOfInterestType
import com.belmemex.mobile.util.exceptions.LightWeightException
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import timber.log.Timber

private const val DAY_OF_WEEK_FORMAT = "EEEE"
private const val HOUR_FORMAT = "h:mm a"
private const val MONTH_DATE_FORMAT = "MMMM d"

/**
 * Acts as the Consumer<State> that subscribes to the action pipeline. Hilt injects fields before
 * the lazy category adapter first reads the flag.
 */
@AndroidEntryPoint
class GuideFragment : Hilt_GuideFragment<FragmentGuideBinding>(R.layout.fragment_guide), Consumer<State> {

    /**
     * Shared with the host activity and used here only to show the bottom nav bar.
     */
    private val activityViewModel: MainViewModel by activityViewModels()
    /**
     * Activity-scoped, so its cached park, parks list and categories survive this fragment's view
     * being destroyed and recreated.
     */
    private val viewModel: GuideViewModel by activityViewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGuideBinding =
        FragmentGuideBinding::inflate

    /**
     * Has a single subscriber, created in setupViewModel, and keeps no backlog for later
     * subscribers.
     */
    private val actions = PublishRelay.create<Action>()
    /**
     * Null if there was no context when setupToolbar ran; renderCart then skips the badge and only
     * toggles the menu item.
     */
    private var cartBadgeDrawable: BadgeDrawable? = null
    /**
     * Empty until State.FeatureUserObtained arrives; it is passed to the category adapter with
     * each submitted list.
     */
    private var optimizelyId: String = ""

    @Inject lateinit var adddBannerCardsFeatureFlag: AdddBannerCardsFeatureFlag

    /**
     * Created on first access, during setupCategories, and reads the flag only once; a flag change
     * later does not reach an adapter that already exists. Image-load completion releases the
     * enter transition postponed in onCreateView.
     */
    private val categoryAdapter by lazy {
        CategoryAdapter(
            onCategoryClick = { category ->
                navigateToCategoryList(category)
            },
            onItemClick = { poi ->
                when (poi) {
                    is PointOfInterest -> navigateToPoi(poi)
                    is ParkEvent -> navigateToParkEvent(poi)
                }
            },
            onShopCtaClick = { item ->
                (item as? PointOfInterest)?.let { navigateToShopWebView(it) }
            },
            onDirectionsCtaClick = { item ->
                item?.let { navigateToDirections(it) }
            },
            onImageLoadComplete = { _, _ ->
                startPostponedEnterTransition()
            },
            adddBannerCardsEnabled = adddBannerCardsFeatureFlag.isEnabled()
        )
    }
    /**
     * Assigned in setupPromotionalMessages only when the binding exists; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var promotionalMessageAdapter: PromotionalMessageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fires when the park-selection screen returns. Clearing the flag makes requestParkData
        // fetch categories for the new park, and it lets the Loading state show the loader again.
        setFragmentResultListener("request:park_selection_request") { _, _ ->
            // Clear category cache before loading a new park.
            viewModel.isCategoriesLoaded = false
            actions.accept(Action.LoadParkListWithSelection)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Entry waits until an image loads, an empty or missing category list is found, or an
        // error branch calls startPostponedEnterTransition.
        postponeEnterTransition()
        // Must run before onViewCreated sends its actions; otherwise the relay drops them.
        setupViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actions.accept(Action.AttachSwrveIdentity)

        // Emits Loading and then a park result; ParkListAndSelectionLoaded in turn requests the
        // park's details and categories.
        actions.accept(Action.LoadParkListWithSelection)

        // Retrieve the latest available data.
        actions.accept(Action.GetPromotionalMessages)

        // Update the cart indicator.
        actions.accept(Action.GetCart)

        // Makes the bottom navigation bar visible whenever the Guide view is created.
        activityViewModel.actions.accept(UpdateNavBarState(visible = true))

        setupView()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()

        // Load the last data only if we've never previously loaded the Guide before.
        if (viewModel.currentParkId.isNullOrEmpty()) {
            // Only when no park id has been stored in the activity-scoped view model yet.
            actions.accept(Action.LoadParkListWithSelection)
        }

        // Ensures that we have grabbed the latest available data
        //  if we have been away from the guide page.
        actions.accept(Action.RefreshPromotionalMessages)

        // Updates loggedIn in the view model; the resulting UserIsLoggedIn shows or hides the cart
        // button.
        actions.accept(Action.RefreshLoggedInCartState)
    }

    /**
     * Runs on the main thread. It returns without effect once the view binding has been released,
     * which covers states that arrive late.
     */
    override fun accept(state: State) {
        with(binding ?: return) {
            when (state) {
                is State.ParkListAndSelectionLoaded -> {
                    updatePark(state.selectedPark)
                    requestParkData(state.selectedPark)
                    // Once the park is known, promotional messages are refreshed as well.
                    actions.accept(Action.RefreshPromotionalMessages)
                }
                is State.ParkSelected -> {
                    updatePark(state.park)
                    requestParkData(state.park)
                }
                is State.ParkSelectionFailed -> {
                    // Only fatal when no park id was ever stored; if an earlier park exists, its
                    // content stays on screen.
                    startPostponedEnterTransition() // in case of errors, open the animation
                    swipeRefresh.isRefreshing = false
                    if (viewModel.currentParkId.isNullOrEmpty()) {
                        swLogger.logError("No selected park ID after park selection failed.", this@GuideFragment)
                        handleCriticalError(state.error)
                    }
                }
                is State.ParkDetailsLoaded -> {
                    updateParkDetails(state.parkDetails)
                }
                is State.CategoriesRetrieved -> {
                    viewModel.isCategoriesLoaded = true
                    // Passes the refresh state before clearing it. A pull-to-refresh has
                    // isRefreshing true, so the adapter gets forceReload = true; a first load
                    // passes false.
                    updateCategories(
                        state.categories,
                        swipeRefresh.isRefreshing
                    )
                    swipeRefresh.isRefreshing = false
                }
                is State.FeatureUserObtained -> {
                    // Store the user id for future events to be tagged with
                    optimizelyId = state.id
                    // They've loaded, lets update the feature flags
                    updateCategoryFlags()
                }
                is State.RetrieveParkDetailsFailed -> {
                    // Only reports the error; it neither stops the refresh spinner nor releases
                    // the enter transition.
                    handleError(error = state.e, useSnackbar = true)
                }
                is State.RetrieveDataFailed -> {
                    startPostponedEnterTransition() // in case of errors, open the animation
                    swipeRefresh.isRefreshing = false
                    handleError(error = state.error, useSnackbar = true)
                }
                is State.PoiRetrievalFailed -> {
                    startPostponedEnterTransition() // in case of errors, open the animation
                    swipeRefresh.isRefreshing = false
                    // With nothing cached, the full-screen error replaces the content. If
                    // categories exist, they stay visible and only a snackbar reports the failure.
                    if (viewModel.mergedCategories.isNullOrEmpty()) {
                        swLogger.logWarning(
                            "No cached categories after POI retrieval failed.",
                            this@GuideFragment
                        )
                        handleCriticalError(state.error)
                    } else {
                        handleError(error = state.error, useSnackbar = true)
                    }
                }
                is State.Loading -> if (!viewModel.isCategoriesLoaded) {
                    hideCriticalError()
                    showLoader()
                }
                is State.PromotionalMessagesUpdated -> {
                    renderPromotionalMessages(state.messages)
                }

                is State.CartUpdated -> {
                    // From the cart count stream; loggedIn is the last value the view model
                    // recorded.
                    renderCart(
                        itemCount = state.itemCount,
                        loggedIn = state.loggedIn
                    )
                }

                is State.UserIsLoggedIn -> {
                    // From the login check; the count is the last one the cart stream delivered,
                    // and null if none has arrived.
                    renderCart(
                        itemCount = state.cartItemCount,
                        loggedIn = state.loggedIn
                    )
                }
                is State.NoOp -> Unit // do nothing
            }
        }
    }

    /**
     * Actions move to io before reaching the view model, and states return on the main thread
     * before reaching accept. Errors are recorded through swLogger. AutoDispose ends the
     * subscription with the view lifecycle, not the fragment lifecycle.
     */
    private fun setupViewModel() {
        actions.observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { e -> swLogger.record(e, this) }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(this)
    }

    private fun setupView() {
        setupSwipeRefresh()
        setupToolbar()
        setupCategories()
        setupPromotionalMessages()
    }

    private fun setupSwipeRefresh() = binding?.run {
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        // Forces both reloads for the current park. With no park id there is nothing to fetch, so
        // the spinner stops at once.
        swipeRefresh.setOnRefreshListener {
            viewModel.isCategoriesLoaded = false
            viewModel.currentParkId?.run {
                actions.accept(Action.GetParkDetails(this, forceReload = true))
                actions.accept(Action.GetPOIAndEvents(this, forceReload = true))
            } ?: run {
                swipeRefresh.isRefreshing = false
            }
        }

        swipeRefresh.setShadowColor(
            ambientColor =
            ResourcesCompat.getColor(
                swipeRefresh.resources, R.color.ambientShadowColor, null
            ),
            spotColor =
            ResourcesCompat.getColor(
                swipeRefresh.resources, R.color.spotShadowColor, null
            )
        )
    }

    private fun setupToolbar() = binding?.run {
        cartBadgeDrawable = context
            ?.let { context ->
                BadgeDrawable.create(context).apply {
                    backgroundColor = ResourcesCompat.getColor(
                        resources,
                        R.color.colorSecondary, context.theme
                    )
                    badgeTextColor = ResourcesCompat.getColor(
                        resources,
                        R.color.colorOnSecondary, context.theme
                    )
                    verticalOffset = resources.getDimension(
                        R.dimen.global_badge_offset_vertical
                    ).toInt()
                    horizontalOffset = resources.getDimension(
                        R.dimen.global_badge_offset_horizontal
                    ).toInt()
                }
            }
        // Hidden until renderCart learns the user is logged in.
        toolbar.menu.findItem(R.id.action_cart).isVisible = false

        val appBarHeight = resources.getDimension(R.dimen.global_app_bar_height)
        val maxElevationPx = resources.getDimension(R.dimen.global_app_bar_max_elevation)

        // Elevation and spinner alpha grow with scroll until one app bar height. For example, with
        // a 168px app bar, scrollY 84 gives ratio 0.5, so the bar gets half the maximum elevation
        // and the spinner alpha 0.5; from 168px on, the ratio stays capped at 1.
        scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val elevation = (scrollY / appBarHeight).run {
                if (this > 1f) 1f else this
            }
            appBarLayout.elevation = elevation * maxElevationPx
            toolbarParkSpinner.alpha = elevation
        }
    }

    private fun setupCategories() = binding?.run {
        poiCategories.adapter = categoryAdapter
        poiCategories.itemAnimator = NoChangeAnimationItemAnimator()
        // A recreated view shows the view model's cached categories at once, without waiting for a
        // state. A null cache leaves the loader in place and releases the transition immediately.
        viewModel.mergedCategories?.let { mergedCategories ->  // Update immediately when maintaining state
            loadingIndicator.visibility = View.GONE
            poiCategories.visibility = View.VISIBLE
            categoryAdapter.submitList(mergedCategories.toMutableList())

            // in case the list is empty, open the fragment transitions
            if (mergedCategories.isEmpty()) {
                startPostponedEnterTransition()
            }
        } ?: startPostponedEnterTransition()
    }

    private fun setupPromotionalMessages() = binding?.run {
        promotionalMessageAdapter = PromotionalMessageAdapter { promotionMessage ->
            actions.accept(Action.RecordPromotionClicked(promotionMessage))
            // URL actions open in the in-app shop screen; any other type is treated as a deeplink
            // and handed to the system.
            when (promotionMessage.actionType) {
                PromotionalMessage.ActionType.URL -> {
                    navigateToUrl(promotionMessage.actionUrl)
                }
                else -> {
                    navigateToDeeplink(promotionMessage.actionUrl)
                }
            }
        }
        promotionalMessages.adapter = promotionalMessageAdapter
        // Disable re-render animation to prevent flickering.
        promotionalMessages.itemAnimator = null

        // Makes the carousel settle on one card per swipe; the snap listener below relies on it.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(promotionalMessages)

        // Add the view pager dot indicator decoration.
        context?.also { context ->
            promotionalMessages.addItemDecoration(PagerDotIndicatorDecoration(context))
        }

        // Records a card as seen each time one snaps into place. The position is read from the
        // adapter's current list, and any exception, such as an index the list no longer has, is
        // logged and skipped.
        promotionalMessages.addOnScrollListener(
            OnSnapChangeListener(snapHelper) { position ->
                try {
                    val promotionalMessage = promotionalMessageAdapter.currentList[position]
                    actions.accept(Action.RecordPromotionSeen(promotionalMessage))
                } catch (e: Exception) {
                    Timber.e(e, "Failed to record promotion seen")
                }
            }
        )
    }

    private fun setupClickListeners() = binding?.run {
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_account -> navigateToAccount()
                R.id.action_cart -> navigateToCart()
            }
            // Returns true for every item id, so the click counts as handled even for ids not
            // matched above.
            true
        }

        fullScreenError.run {
            retryCta.setOnClickListener {
                hideCriticalError()
                // Reloads from the park list, because a critical error can come from park
                // selection itself.
                actions.accept(Action.LoadParkListWithSelection)
            }

            secondaryCta.setOnClickListener {
                // Visible only for brands with more than one park; navigateToParkSelection checks
                // that again.
                navigateToParkSelection()
            }
        }

        scheduleButton.setOnClickListener {
            navigateToSchedule()
        }
    }

    /**
     * Details are always requested without forcing a reload. Categories are requested, with
     * forceReload true, only when none are loaded, so returning to the tab with cached carousels
     * skips the POI and event calls.
     */
    private fun requestParkData(park: Park) {
        actions.accept(Action.GetParkDetails(park.parkId))
        // Only load categories if they haven't been loaded yet.
        if (!viewModel.isCategoriesLoaded) {
            actions.accept(Action.GetPOIAndEvents(park.parkId, true))
        }
    }

    private fun updatePark(park: Park) {
        // A chevron is shown only when the brand has more than one park. For example, with one
        // park the size 1 is not above 1, so the icon is 0, which removes the end drawable; a tap
        // then reaches navigateToParkSelection, which does nothing.
        val multipleParks = (viewModel.brandParks?.size ?: 0) > 1
        val spinnerIcon =
            if (multipleParks) {
                R.drawable.ic_chevron_down
            } else {
                0
            }

        with(binding ?: return) {
            welcomeLabel.visibility = View.VISIBLE

            selectedParkName.run {
                text = park.parkName
                visibility = View.VISIBLE
                setCompoundDrawablesWithIntrinsicBounds(0, 0, spinnerIcon, 0)
                setOnClickListener { navigateToParkSelection() }
            }

            toolbarParkSpinner.run {
                text = park.parkName
                setCompoundDrawablesWithIntrinsicBounds(0, 0, spinnerIcon, 0)
                setOnClickListener { navigateToParkSelection() }
            }
        }
    }

    private fun updateParkDetails(details: ParkDetails?) {
        categoryAdapter.run {
            // A change of park time zone redraws every row, so the adapter's times follow the new
            // zone.
            val newZone = details?.timeZone?.toZoneId()
            if (zoneId != newZone) {
                zoneId = newZone
                notifyDataSetChanged()
            }
        }
        val hours = details?.todaysOpenHours
        val parkHours = binding?.parkHours
        // Made visible first; the no-data branch below may hide it again before the early return.
        parkHours?.visibility = View.VISIBLE

        val openOrClosedLabel = getString(
            if (hours != null && hours.isOpen)
                R.string.guide_park_hours_label_open
            else R.string.guide_park_hours_label_closed
        )
        val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")
        val dayFormatter = DateTimeFormatter.ofPattern("EEEE")
        val monthDayFormatter = DateTimeFormatter.ofPattern("MMMM d")
        val nextOpenDate = details?.nextOpenDay
        // Open now shows the closing time. Otherwise the next open day is shown, and with neither,
        // the label is hidden.
        val timeString = if (hours != null && hours.isOpen) {
            getString(R.string.guide_park_closes_at_label).format(timeFormatter.format(hours.closesAt))
        } else if (nextOpenDate != null) {
            val openTime = nextOpenDate.openTime
            val day = LocalDate.now()
            val tomorrow = day.plusDays(1)
            // Six days ahead, and isBefore excludes that day. A next opening 2 to 5 days away
            // shows a weekday name; 6 or more days away shows month and day.
            val oneWeekFromNow = day.plusDays(6)
            val dayString = when {
                // The same day adds no day text, only the opening time.
                nextOpenDate.date == day -> ""
                nextOpenDate.date == tomorrow -> {
                    getString(R.string.guide_tomorrow_label)
                }
                nextOpenDate.date.isBefore(oneWeekFromNow) -> {
                    getString(R.string.guide_header_within_week_template, dayFormatter.format(openTime))
                }
                else -> {
                    getString(R.string.guide_header_date_template, monthDayFormatter.format(openTime))
                }
            }
            getString(R.string.guide_park_opens_at_label).format(
                timeFormatter.format(openTime),
                dayString
            )
        } else {
            // The returned empty string is never shown, because the visibility check below returns
            // first.
            binding?.parkHours?.visibility = View.GONE
            ""
        }

        // Don't waste cycles setting up the text if we aren't showing it anyway.
        binding?.parkHours?.let {
            if (it.visibility != View.VISIBLE) {
                // Leaves updateParkDetails entirely, not just this let block.
                return
            }
        }

        // Color and bold cover the first openOrClosedLabel.length characters, which match the
        // label only while the guide_park_hours format starts with its first argument.
        val hoursString = getString(R.string.guide_park_hours).format(openOrClosedLabel, timeString)
        val hoursSpanned = SpannableString(hoursString)

        val hourColor = ResourcesCompat.getColor(
            resources, if (hours != null && hours.isOpen) R.color.green_600 else R.color.colorError, context?.theme
        )
        hoursSpanned.setSpan(
            ForegroundColorSpan(hourColor), 0, openOrClosedLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        hoursSpanned.setSpan(
            StyleSpan(Typeface.BOLD), 0, openOrClosedLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding?.parkHours?.text = hoursSpanned
    }

    private fun updateCategories(
        categories: List<GuideCategory<IParkAttraction>>,
        forceReload: Boolean = false
    ) = binding?.run {
        poiCategories.isVisible = true
        // With no current park, an empty id is passed. An empty list leaves the loader's
        // visibility as it was.
        categoryAdapter.submitList(categories.toMutableList(), forceReload, optimizelyId, viewModel.currentParkId ?: "")
        // Hide the loader once categories are available.
        if (categories.isNotEmpty()) {
            loadingIndicator.visibility = View.GONE
        }
    }

    private fun renderPromotionalMessages(promotionalMessages: List<PromotionalMessage>) {
        with(binding ?: return) {
            // Hide the container if there are no messages.
            this.promotionalMessages.isVisible = promotionalMessages.isNotEmpty()
            promotionalMessageAdapter.submitList(promotionalMessages)
        }
    }

    private fun renderCart(
        itemCount: Int?,
        loggedIn: Boolean
    ) {
        val binding = binding ?: return
        val cartBadgeDrawable = cartBadgeDrawable

        if (cartBadgeDrawable != null) {
            // A null or non-positive count hides the badge. For example, 0 hides it and 3 shows
            // "3".
            if (itemCount == null || itemCount <= 0) {
                // Hide badge
                cartBadgeDrawable.isVisible = false
            } else {
                // Show badge
                cartBadgeDrawable.isVisible = true
                cartBadgeDrawable.number = itemCount
            }
        }

        binding.toolbar.menu.findItem(R.id.action_cart)?.also { mi ->
            if (mi.isVisible != loggedIn) {
                // Show or hide the whole button
                mi.isVisible = loggedIn
                if (loggedIn && cartBadgeDrawable != null) {
                    BadgeUtils.attachBadgeDrawable(cartBadgeDrawable, binding.toolbar, R.id.action_cart)
                }
            }
        }
    }

    private fun updateCategoryFlags() {
        categoryAdapter.run {
            // Force list update
            if (this@GuideFragment.optimizelyId != categoryAdapter.optimizelyId) {
                categoryAdapter.optimizelyId = this@GuideFragment.optimizelyId
                categoryAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showLoader() = binding?.run {
        loadingIndicator.visibility = View.VISIBLE
        parkHours.visibility = View.GONE
        poiCategories.visibility = View.GONE
        // Clears the adapter too, so the previous park's carousels do not reappear when the list
        // becomes visible again.
        categoryAdapter.submitList(null)
        promotionalMessages.visibility = View.GONE
    }

    private fun navigateToAccount() {
        // Check if visible
        if (currentNavDestination?.id != R.id.destinationGuide) return
        navigate(
            resId = R.id.actionGuideToAccount
        )
    }

    private fun navigateToCart() {
        // Check if visible
        if (currentNavDestination?.id != R.id.destinationGuide) return
        // With no current park the cart URL is null, and navigateToUrl returns without navigating.
        navigateToUrl(viewModel.getUriForCart())
    }

    private fun navigateToParkSelection() {
        // Check if visible
        if (currentNavDestination?.id != R.id.destinationGuide) return
        // A null parks list counts as 0, so the selection screen opens only for two or more parks.
        if (viewModel.brandParks?.size ?: 0 > 1) {
            val action = GuideFragmentDirections.actionGuideToParkSelection()
            navigate(action)
        }
    }

    private fun navigateToSchedule() {
        // Check if visible
        if (currentNavDestination?.id != R.id.destinationGuide) return
        navigate(
            resId = R.id.actionGuideToSchedule
        )
    }

    internal fun navigateToPoi(poi: PointOfInterest) {
        navigate(
            resId = R.id.destinationPoiDetail,
            bundle = bundleOf(
                "extra:poi_id" to poi.id
            ),
            navOptions = defaultFragmentNavOptions
        )
    }

    internal fun navigateToParkEvent(event: ParkEvent) {
        navigate(
            resId = R.id.destinationEventDetail,
            bundle = Bundle().apply {
                // The cast throws ClassCastException if the ParkEvent instance does not implement
                // Serializable.
                putSerializable("extra:park_event", event as Serializable)
            },
            navOptions = defaultFragmentNavOptions
        )
    }

    internal fun navigateToDirections(poi: PointOfInterest) {
        navigate(
            resId = R.id.destinationMap,
            bundle = Bundle().apply {
                putSerializable("extra:poi", poi as Serializable)
            },
            navOptions = defaultFragmentNavOptions
        )
    }

    internal fun navigateToCategoryList(category: GuideCategory<IParkAttraction>) {
        // Check if visible
        if (currentNavDestination?.id != R.id.destinationGuide) return
        // The carousel holds at most MAX_EVENTS (3) events. The list screen gets every event that
        // is not over from getFullEventCategory, which is null if events have not loaded yet.
        val fullEventsSafeCategory =
            if (category.categoryType == ParkEvent::class) viewModel.getFullEventCategory()
            else category
        navigate(
            GuideFragmentDirections.actionGuideToGuideCategoryList().apply {
                this.category = fullEventsSafeCategory
            }
        )
    }

    internal fun navigateToShopWebView(poi: PointOfInterest) {
        // Only dining POIs with online ordering enabled and a non-empty ordering URL open the
        // ordering URL flagged as an MFO origin. All others open the POI's web page, which is null
        // with no current park, so nothing opens.
        val properties: Pair<String?, Boolean> = when {
            poi.type == PointOfInterestType.DINING &&
                    poi.onlineOrderingEnabled &&
                    !poi.onlineOrderingUrl.isNullOrEmpty()
                -> viewModel.getOnlineOrderingUrl(poi) to true
            else -> viewModel.getUriForPoi(poi) to false
        }
        navigateToUrl(properties.first, properties.second)
    }

    private fun navigateToUrl(
        url: String?,
        isMfoOrigin: Boolean = false
    ) {
        // A null URL is ignored silently; both view model URL builders return null without a
        // current park.
        if (url == null) return
        val args = bundleOf(
            "extra:destination_url" to url,
            "extra:is_mfo_origin" to isMfoOrigin
        )
        navigate(resId = R.id.destinationShop, bundle = args)
    }

    private fun navigateToDeeplink(deeplink: String?) {
        // Null or blank deeplinks are ignored; any other value is launched with ACTION_VIEW
        // through the host activity.
        if (deeplink.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        activity?.startActivity(intent)
    }

    private fun handleCriticalError(error: Throwable?) {
        (error ?: LightWeightException("Critical error on Guide tab.")).run {
            swLogger.record(this, this@GuideFragment)
        }

        with(binding ?: return) {
            // Hides the swipe-refresh content and shows the full-screen error. The park-choice
            // button appears only for brands with more than one park.
            swipeRefresh.isVisible = false
            fullScreenError.run {
                root.isVisible = true
                retryCta.text = getString(R.string.guide_critical_error_primary_cta)
                secondaryCta.text = getString(R.string.guide_critical_error_secondary_cta)
                secondaryCta.isVisible = viewModel.brandParks?.size ?: 0 > 1
            }
        }

        if (error != null) {
            // Only a real error goes to Timber; the placeholder above is only recorded.
            Timber.e(error)
        }
    }

    private fun hideCriticalError() {
        with(binding ?: return) {
            // Undoes handleCriticalError; it runs before a retry and whenever the loader is shown.
            swipeRefresh.isVisible = true
            fullScreenError.root.isVisible = false
        }
    }
}
