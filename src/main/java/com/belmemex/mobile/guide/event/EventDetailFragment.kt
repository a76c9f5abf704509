/*
 * Shows the detail page for one park event. onCreateView subscribes an action relay through the
 * view model before the view exists. onViewCreated then sends LoadEvent, taking the id from either
 * a serialized ParkEvent argument or a plain id argument. Loading, EventLoaded and EventLoadError
 * states switch visibility between the loading indicator, the scrolling content and a full-screen
 * error. EventLoaded fans out to several render methods that fill the page sections. Taps lead
 * through the nav controller to the shop, POI detail, category list or the all-dates screen, with
 * ids and URLs passed in bundles.
 */
package com.belmemex.mobile.guide.event

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.PagerSnapHelper
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.core.ui.ItemSpacingDecoration
import com.belmemex.mobile.core.ui.StartSnapHelper
import com.belmemex.mobile.core.util.detail.DetailViewUtils
import com.belmemex.mobile.core.util.extensions.setColorFilterSourceAtop
import com.belmemex.mobile.core.util.setCollapseClickListener
import com.belmemex.mobile.core.util.toIntPx
import com.belmemex.mobile.core.currentNavDestination
import com.belmemex.mobile.core.navigate
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.RelatedPOIs
import com.belmemex.mobile.domain.model.park.IAddOn
import com.belmemex.mobile.domain.model.park.ViewAllAddOns
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.FragmentEventDetailBinding
import com.belmemex.mobile.guide.model.GuideCategory
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import android.content.res.Resources

private const val DATE_FORMAT = "MMM d"
private const val TIME_FORMAT = "h:mm a"

/**
 * Multiplies dp by the system-wide density, not this fragment's resources, and truncates: 8 at
 * density 1.33 gives 10.64, which becomes 10.
 */
internal fun Int.px(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()

@AndroidEntryPoint
class EventDetailFragment : Hilt_EventDetailFragment<FragmentEventDetailBinding>(
    layoutId = R.layout.fragment_event_detail
), Consumer<State> {

    // Shared with the hosting activity; here it is only used to hide the nav bar.
    private val activityViewModel by activityViewModels<MainViewModel>()
    private val viewModel by viewModels<EventDetailViewModel>()
    private val actions = PublishRelay.create<Action>()

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentEventDetailBinding
        get() = FragmentEventDetailBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Subscribing before the view is created means the relay already has a subscriber when
        // onViewCreated sends LoadEvent.
        setupViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupView()

        // A full ParkEvent argument takes priority; the string id is only used when no ParkEvent
        // argument is present.
        val event = arguments?.getSerializable(EXTRA_PARK_EVENT) as? ParkEvent
        val eventId = arguments?.getString(EXTRA_PARK_EVENT_ID)

        if (event != null) {
            // The title and image from the argument appear immediately, before the load completes.
            renderInitialHeader(event)
            actions.accept(Action.LoadEvent(event.id))
        } else if (!eventId.isNullOrEmpty()) {
            // The nav bar is hidden only when opened by id or with no arguments; a ParkEvent
            // argument leaves it unchanged.
            activityViewModel.actions.accept(
                com.belmemex.mobile.core.base.main.Action.UpdateNavBarState(
                    visible = false
                )
            )
            actions.accept(Action.LoadEvent(eventId))
        } else {
            // With no usable argument, no load is started and the screen keeps its initial layout.
            activityViewModel.actions.accept(
                com.belmemex.mobile.core.base.main.Action.UpdateNavBarState(
                    visible = false
                )
            )
        }
    }

    private fun setupViewModel() {
        actions.observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { err -> swLogger.record(err, this) }
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        viewLifecycleOwner
                    )
                )
            )
            .subscribe(this)
    }

    // States not listed here are ignored.
    override fun accept(state: State) {
        when (state) {
            State.Loading -> {
                renderLoading()
            }

            is State.EventLoaded -> {
                renderEvent(state.event)
            }

            is State.EventLoadError -> {
                renderError(state.err)
            }

            else -> {
            }
        }
    }

    private fun setupView() {
        setupToolbar()
        setupViewActionListeners()
        // Resets the scroll position each time a view is created.
        binding?.scrollView?.scrollTo(0, 0)
    }

    private fun setupToolbar() {
        binding?.run {
            toolbar.setupWithNavController(findNavController())
            // Tints the up icon that setupWithNavController installs.
            toolbar.navigationIcon?.setColorFilterSourceAtop(
                root.context.getColor(R.color.colorPrimary)
            )
            DetailViewUtils.setupToolbarShadowAnimation(resources, scrollView, appBarLayout)
        }
    }

    private fun setupViewActionListeners() {
        // Reads the arguments again at tap time, so it retries whichever id the screen was opened
        // with; with neither argument the tap does nothing.
        binding?.fullScreenError?.retryCta?.setOnClickListener {
            // Retry reloads by the id of the ParkEvent argument, or else by the id argument.
            val eventId = (arguments?.getSerializable(EXTRA_PARK_EVENT) as? ParkEvent)?.id
                ?: arguments?.getString(EXTRA_PARK_EVENT_ID)
            eventId?.let { actions.accept(Action.LoadEvent(it)) }
        }
    }

    private fun renderLoading() {
        binding?.run {
            loadingIndicator.isVisible = true
            scrollView.isVisible = false
            fullScreenError.root.isVisible = false
        }
    }

    private fun renderInitialHeader(parkEvent: ParkEvent) {
        binding?.run {
            DetailViewUtils.renderDetailTitle(
                parkEvent.title,
                collapsingToolbar,
                phantomTitle,
            )
            DetailViewUtils.renderImage(
                parkEvent.imageUrl,
                headlineImage,
                resources,
                false
            )
        }
    }

    private fun renderEvent(event: ParkEvent) {
        binding?.run {
            loadingIndicator.isVisible = false
            scrollView.isVisible = true
            fullScreenError.root.isVisible = false
            // The sub-copy text is set even when the block is hidden.
            ticketingSubCopy.root.isVisible = event.showTicketingSubText
            ticketingSubCopy.subCopy.text = event.ticketingSubText
        }
        renderTitleAndDescription(event)
        renderHeader(event)
        renderEventHeader(event)
        renderFutureDates(event)
        // Sponsors and add-ons are only touched when their flags are set; otherwise their views
        // are left as they are.
        if (event.showSponsors) {
            renderSponsors(event.sponsorLogoURLs)
        }
        renderPOICategories(event.relatedPOICollections)
        if (event.showAddOns) {
            renderAddOns(event)
        }
    }

    @SuppressLint("CheckResult")
    private fun renderAddOns(event: ParkEvent) {
        // Copied into a mutable list because ViewAllAddOns may be appended. An empty list returns
        // before the section is made visible.
        val addOns = ArrayList<IAddOn>(event.addOns.orEmpty())
        if (addOns.isEmpty()) return

        binding?.addOns?.run {
            root.isVisible = true
            // On API R and newer, the width comes from the current window bounds; older versions
            // use the deprecated Display width.
            val windowSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = (root.context.getSystemService(Context.WINDOW_SERVICE)
                        as WindowManager).currentWindowMetrics
                windowMetrics.bounds.width()
            } else {
                @Suppress("DEPRECATION")
                val displayMetrics =
                    (root.context.getSystemService(Context.WINDOW_SERVICE)
                            as WindowManager).defaultDisplay
                displayMetrics.width
            }
            // Cards are capped at 80% of the window: a 1080 px window gives 864, so a 900 px
            // dimension becomes 864 while a 700 px one stays 700.
            val maxItemWidth = (windowSize * 0.8).toInt() // eighty percent
            val dimen = root.context.resources.getDimension(R.dimen.poi_card_width_full)
                .toInt()

            if (event.showViewAllAddons) {
                // Appended before isSingleItem is computed, so one add-on plus this tile counts as
                // two items and isSingleItem is false.
                addOns.add(ViewAllAddOns)
            }

            val addOnAdapter = EventAddOnsAdapter(
                cardWidth = minOf(maxItemWidth, dimen),
                onItemClick = { _, addOn ->
                    navigateToUrl(addOn.catalogUrl)
                },
                onViewAllClick = {
                    navigateToUrl(event.catalogUrl)
                }
            ).apply {
                isSingleItem = addOns.size == 1
                submitList(addOns)
            }
            list.adapter = addOnAdapter
            // Adds 8 dp gaps between cards only, with no spacing at the list's outer edges.
            list.addItemDecoration(
                ItemSpacingDecoration(
                    spacing = 8.px(),
                    direction = ItemSpacingDecoration.Direction.HORIZONTAL,
                    outerSpacing = false
                )
            )
            StartSnapHelper().attachToRecyclerView(list)
            // Uses the same event catalog URL as the view-all tile inside the list.
            viewAllAddOns.setOnClickListener {
                navigateToUrl(event.catalogUrl)
            }
        }
    }

    private fun renderFutureDates(event: ParkEvent) {
        val futureOccurrences = event.occurrenceForEventDetailsPage
        binding?.run {
            dividerDateTime.isVisible = true
            dot.isVisible = true
            // The single-date block is hidden in favour of the list of future occurrences.
            eventDates.root.isVisible = false
            futureDateTime.root.isVisible = true
            with(futureDateTime.datesList) {
                adapter = EventFutureOccurrenceAdapter().apply {
                    submitList(futureOccurrences)
                }
            }

            // Only events with more than four slots keep the see-more link. It opens the
            // date-times screen with the id and title under that activity's extra keys, and the
            // title falls back to the argument's title.
            if (event.hasMoreThanFourSlots) {
                futureDateTime.seeMore.setOnClickListener {
                    val eventId = event.id
                    val eventTitle = event.title ?: (arguments?.getSerializable(EXTRA_PARK_EVENT) as? ParkEvent)?.title
                    val args = bundleOf(
                        "extra:event_id" to eventId,
                        "extra:event_title" to eventTitle
                    )

                    navigate(
                        R.id.destinationEventTimes,
                        args,
                        null
                    )
                }
            } else {
                // Both the link and its ellipsis are hidden so the short list ends cleanly.
                futureDateTime.seeMore.isVisible = false
                futureDateTime.ellipsis.isVisible = false
            }

            if (!futureOccurrences.isNullOrEmpty()) {
                // Collapses the app bar first so that scrolling to the top of the dates section
                // lands it in view.
                seeDateTimes.setOnClickListener {
                    appBarLayout.setExpanded(false, true)
                    scrollView.smoothScrollTo(0, futureDateTime.root.top)
                }
            } else {
                // Without occurrences there is nothing to jump to, so the shortcut is hidden.
                seeDateTimes.isVisible = false
            }
        }
    }

    private fun renderHeader(event: ParkEvent) {
        binding?.run {
            // Without a start date the range is hidden; with one, the single-date block is hidden.
            // The range text is set in both cases.
            if (!event.hasStartDate) {
                dateRange.isVisible = false
            } else {
                eventDates.root.isVisible = false
            }

            dateRange.text = getString(
                R.string.event_header_date_range,
                event.headerStartDate,
                event.headerEndDate
            )
        }
    }

    private fun renderPOICategories(relatedPOIs: List<RelatedPOIs>) {
        // A category tap opens the category list, and an item tap opens POI detail.
        binding?.poiCategoryCarousels?.adapter = POICategoryCarouselAdapter(
            onCategoryClick = ::navigateToCategoryList,
            onItemClick = ::navigateToPoi
        ).apply {
            submitList(relatedPOIs)
        }
    }

    private fun renderTitleAndDescription(event: ParkEvent) {
        binding?.run {
            DetailViewUtils.renderDetailTitle(
                event.title,
                collapsingToolbar,
                phantomTitle,
            )
            description.text = event.description
            // An empty or null description hides the view.
            description.isVisible = event.description.isNullOrEmpty().not()
            showMore.setCollapseClickListener(description, 4)
        }
    }

    private fun renderEventHeader(event: ParkEvent) {
        binding?.run {
            DetailViewUtils.renderImage(
                event.imageUrl,
                headlineImage,
                resources,
                false
            )

            // The tag is shown only for events happening today, but its text is filled from
            // today's start and end times in every case.
            eventTagTime.isVisible = event.isHappeningToday
            eventTagTime.text = getString(
                R.string.event_tag_time,
                event.startTimeForToday,
                event.endTimeForToday
            )

            getTicketsButton.isVisible = event.showGetTicketsCta
            // The click listener is attached only when the button is shown.
            if (event.showGetTicketsCta) {
                getTicketsButton.setOnClickListener {
                    navigateToUrl(event.getTicketsUrl)
                }
            }
        }
    }

    private fun navigateToCategoryList(relatedPOI: RelatedPOIs) {
        // Only navigate while this screen is the current destination
        val currentDestination = currentNavDestination
        // Nothing happens unless this screen is still the current navigation destination.
        if (currentDestination?.id != R.id.destinationEventDetail) return

        // Needs an event from the view model or the argument; without either, nothing happens.
        val currentEvent = viewModel.event
            ?: (arguments?.getSerializable(EXTRA_PARK_EVENT) as? ParkEvent)
            ?: return

        // The first POI supplies the category type, so an empty POI list stops navigation. All
        // POIs go into the category as a set, which drops duplicates.
        val categoryName = relatedPOI.pois.firstOrNull() ?: return
        val guideCategory = GuideCategory(
            relatedPOI.pois.toSet(),
            categoryName.type,
            PointOfInterest::class,
            relatedPOI.category
        )

        EventDetailFragmentDirections.actionEventDetailToGuideCategoryList()
            .apply { setCategory(guideCategory) }
            .let { navigate(it) }
    }

    private fun navigateToPoi(poi: PointOfInterest) {
        navigate(
            resId = R.id.destinationPoiDetail,
            bundle = bundleOf("extra:poi_id" to poi.id)
        )
    }

    private fun navigateToUrl(
        url: String?,
        isMfoOrigin: Boolean = false
    ) {
        // A null URL is ignored instead of opening the shop screen with no destination.
        url ?: return

        navigate(
            R.id.destinationShop,
            bundleOf(
                "extra:destination_url" to url,
                "extra:is_mfo_origin" to isMfoOrigin
            )
        )
    }

    private fun renderSponsors(sponsorURLs: List<String>) {
        binding?.sponsorshipCarousel?.run {
            root.isVisible = true
            // Snaps one sponsor logo per swipe, with 16 dp gaps between items.
            PagerSnapHelper().attachToRecyclerView(sponsors)
            sponsors.addItemDecoration(
                ItemSpacingDecoration(
                    spacing = 16f.toIntPx(),
                    direction = ItemSpacingDecoration.Direction.HORIZONTAL
                )
            )
            sponsors.adapter = EventSponsorShipAdapter().apply {
                submitList(sponsorURLs)
            }
        }
    }

    private fun renderError(err: Throwable?) {
        // Logs the error and shows the full-screen error, whose retry button sends LoadEvent
        // again.
        Timber.e("Error loading event detail: $err")
        binding?.run {
            loadingIndicator.isVisible = false
            scrollView.isVisible = false
            fullScreenError.root.isVisible = true
        }
    }

    companion object {
        const val EXTRA_PARK_EVENT = "extra:park_event"
        const val EXTRA_PARK_EVENT_ID = "extra:park_event_id"
    }
}
