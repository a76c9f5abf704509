/*
 * Shows a guide category as a list of park attractions, or an all-events screen with a featured
 * carousel and two time-based event carousels. The fragment sends Action values into a relay,
 * which passes through the view model's transformer on an IO thread. The resulting State values
 * come back on the main thread to accept, and accept hands each one to a rendering method. The
 * enter transition is postponed when the view is created. It resumes when an item's image finishes
 * loading, when a category has no items, or when there is no category argument at all.
 */
package com.belmemex.mobile.guide.list

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.core.navigate
import com.belmemex.mobile.core.ui.ItemSpacingDecoration
import com.belmemex.mobile.core.ui.SingleSnapHelper
import com.belmemex.mobile.core.util.PointOfInterestAssetSet
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.flags.impl.bool.AdddBannerCardsFeatureFlag
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.categories.FeaturedComponentListAdapter
import com.belmemex.mobile.guide.categories.HorizontalEventCarouselAdapter
import com.belmemex.mobile.guide.categories.NewParkAttractionListAdapter
import com.belmemex.mobile.guide.categories.ParkAttractionListAdapter
import com.belmemex.mobile.guide.databinding.FragmentCategoryListBinding
import com.belmemex.mobile.guide.model.GuideCategory
import com.belmemex.mobile.guide.model.TimeBasedEventCarousel
import com.belmemex.mobile.util.PointOfInterestType
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class CategoryListFragment : Hilt_CategoryListFragment<FragmentCategoryListBinding>(R.layout.fragment_category_list),
    Consumer<State> {

    /**
     * The navigation arguments decide the mode: showAllEvents selects the all-events requests, and
     * otherwise the optional category drives the list.
     */
    private val args: CategoryListFragmentArgs by navArgs()

    private val activityViewModel: MainViewModel by activityViewModels()
    private val viewModel: CategoryListViewModel by viewModels()

    /**
     * A PublishRelay keeps no values, so any action accepted before setupViewModel subscribes is
     * lost; that is why the subscription is made in onCreateView, before onViewCreated sends its
     * first actions.
     */
    private val actions: PublishRelay<Action> = PublishRelay.create()

    /**
     * This is assigned only in updateCategoryForNewDesign, so it is read only after that method
     * has run.
     */
    private lateinit var newDesignAdapter: NewParkAttractionListAdapter

    /**
     * The flag is read each time updateCategory builds a list adapter, not once per fragment.
     */
    @Inject
    lateinit var adddBannerCardsFeatureFlag: AdddBannerCardsFeatureFlag

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCategoryListBinding
        get() = FragmentCategoryListBinding::inflate

    /**
     * A new adapter replaces this one on every CategorySet state.
     */
    private var adapter: ParkAttractionListAdapter? = null
    /**
     * This holds the user id from the latest FeatureUserObtained state.
     */
    private var optimizelyId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The relay must have its subscriber before onViewCreated pushes the initial actions.
        setupViewModel()

        // Hold the enter transition until the list items have been rendered
        postponeEnterTransition()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupToolbar()

        // Asks the activity-level view model to show the bottom navigation bar while this screen
        // is displayed.
        activityViewModel.actions.accept(com.belmemex.mobile.core.base.main.Action.UpdateNavBarState(visible = true))

        // All-events mode requests the full event list plus the featured, today and this-month
        // carousels. Category mode sets the category first and adds the three carousel requests
        // only for ParkEvent categories.
        if (args.showAllEvents) {
            actions.accept(Action.GetAllEvents)
            actions.accept(Action.GetFeaturedComponents)
            actions.accept(Action.GetHappeningToday)
            actions.accept(Action.GetHappeningThisMonth)
        } else {
            // With no category nothing is loaded, so no image callback would ever arrive; the
            // transition is resumed right away instead of staying postponed.
            args.category?.let {
                actions.accept(Action.SetOrUpdateCategory(it))

                if (it.categoryType == ParkEvent::class) {
                    actions.accept(Action.GetFeaturedComponents)
                    actions.accept(Action.GetHappeningToday)
                    actions.accept(Action.GetHappeningThisMonth)
                }
            } ?: startPostponedEnterTransition()
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so returning to the screen requests the feature-flag user
        // again.
        actions.accept(Action.FetchFeatureFlagUser)
    }

    override fun accept(state: State) {
        // HappeningThisMonthEmpty and any unlisted state leave the views unchanged.
        when (state) {
            is State.CategorySet -> updateCategory(state.category)
            is State.CategorySetForNewDesign -> updateCategoryForNewDesign(state.category)
            is State.FeatureUserObtained -> optimizelyId = state.userId
            is State.FeaturedComponentsLoaded -> displayFeaturedComponent(state.events)
            is State.HappeningTodayLoaded -> displayEventsHappeningToday(state.carouselData)
            is State.HappeningThisMonthLoaded -> displayEventsHappeningThisMonth(state.carouselData)
            is State.HappeningThisMonthEmpty -> {}
            else -> {}
        }
    }

    private fun setupViewModel() {
        // Actions are handed to the view model off the main thread, and states come back on the
        // main thread before accept touches views. AutoDispose ends the subscription with the view
        // lifecycle.
        actions.observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // Errors are recorded here before they reach the subscriber.
                swLogger.record(it, this@CategoryListFragment)
            }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(this)
    }

    private fun setupView() {
        binding?.apply {
            featuredComponentCarousel.isVisible = true
            // Only rides use the swipe refresh layout
            swipeRefresh.isEnabled = args.category?.itemType == PointOfInterestType.RIDES
            swipeRefresh.setColorSchemeResources(com.belmemex.maps.R.color.colorPrimary)
            swipeRefresh.setAppBarLayout(appBarLayout)
            // A pull-to-refresh re-sends the current category; the spinner is stopped when the
            // next CategorySet state reaches updateCategory.
            swipeRefresh.setOnRefreshListener {
                args.category?.let { category -> actions.accept(Action.SetOrUpdateCategory(category)) }
            }
        }
    }

    private fun setupToolbar() {
        binding?.apply {
            toolbar.setupWithNavController(findNavController())
            // set elevation increasing component for toolbar on category list recycler view scroll
            categoryItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                val toolbarHeight = resources.getDimension(R.dimen.global_app_bar_height)
                val maxElevation = resources.getDimension(R.dimen.global_app_bar_max_elevation)

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val scrolledDistance = recyclerView.computeVerticalScrollOffset()
                    // toolbarHeight is a Float, so this is real division. For example, with a
                    // 168px toolbar, a 84px offset gives 0.5 and half the max elevation, while a
                    // 336px offset gives 2, capped to 1.
                    val elevationProgress = (scrolledDistance / toolbarHeight).coerceAtMost(1f)
                    appBarLayout.elevation = elevationProgress * maxElevation
                }
            })
        }
    }

    /**
     * Each call builds a fresh adapter, so clicks, the image callback and the banner flag are
     * bound again for every category update.
     */
    private fun updateCategory(category: GuideCategory<IParkAttraction>) = binding?.let {
        it.swipeRefresh.isRefreshing = false

        // A missing title falls back to a name based on the category type, and to an empty string
        // for other types.
        it.collapsingToolbar.title = category.title
            ?: when {
                category.categoryType == PointOfInterest::class -> {
                    // An itemType that is not a PointOfInterestType is treated as UNKNOWN before
                    // its name resource is looked up.
                    getString((category.itemType as? PointOfInterestType ?: PointOfInterestType.UNKNOWN).let { type ->
                        PointOfInterestAssetSet.forType(type).nameRes
                    })
                }

                category.categoryType == ParkEvent::class -> {
                    getString(R.string.guide_event_category_name)
                }

                else -> ""
            }

        val attractionClickListener: (IParkAttraction) -> Unit = { attraction ->
            if (attraction is PointOfInterest) {
                navigateToPoi(attraction)
            } else if (attraction is ParkEvent) {
                navigateToParkEvent(attraction)
            }
        }

        // Whichever item's image finishes loading first resumes the postponed transition.
        val onItemRendered: (IParkAttraction, Boolean) -> Unit = { _, _ ->
            startPostponedEnterTransition()
        }

        val listAdapter = ParkAttractionListAdapter(
            onItemClick = attractionClickListener,
            onImageLoadComplete = onItemRendered,
            adddBannerCardsEnabled = adddBannerCardsFeatureFlag.isEnabled(),
        )
        // The zone comes from the category's time zone and is null when the category has none.
        listAdapter.zoneId = category.timeZone?.toZoneId()

        adapter = listAdapter

        // With no item animator, list replacements are applied without change animations.
        it.categoryItems.itemAnimator = null
        it.categoryItems.adapter = adapter
        adapter?.submitList(category.items.toList())
        // An empty list renders no items, so no image callback fires and the transition has to be
        // resumed here.
        if (category.items.isEmpty()) startPostponedEnterTransition()
        // The check is posted so it runs after layout, when visible positions are known. For
        // example, with 5 items and index 4 fully visible, 4 < 4 is false and over-scroll is
        // turned off; with index 2, it stays on. A non-linear layout manager counts as index 0.
        it.categoryItems.post {
            val lastVisibleItemIndex = (it.categoryItems.layoutManager as? LinearLayoutManager)
                ?.findLastCompletelyVisibleItemPosition() ?: 0
            val hasContentToScroll = lastVisibleItemIndex < (adapter!!.itemCount - 1)
            it.categoryItems.overScrollMode =
                if (hasContentToScroll) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
        }
        // This forces a full rebind after submitList, in addition to the list diff.
        it.categoryItems?.adapter?.notifyDataSetChanged()
    }

    /**
     * This is the new-design list: only ParkEvent clicks navigate, the title falls back only for
     * event categories, and the all-events heading is shown.
     */
    private fun updateCategoryForNewDesign(category: GuideCategory<IParkAttraction>) = binding?.let {
        it.swipeRefresh.isRefreshing = false

        it.collapsingToolbar.title = category.title
            ?: if (category.categoryType == ParkEvent::class) {
                getString(R.string.guide_event_category_name)
            } else {
                ""
            }
        it.allEventTitle.isVisible = true

        val attractionClickListener: (IParkAttraction) -> Unit = { attraction ->
            when (attraction) {
                is ParkEvent -> {
                    navigateToParkEvent(attraction)
                }
                else -> {}
            }
        }

        val onItemRendered: (IParkAttraction, Boolean) -> Unit = { _, _ ->
            startPostponedEnterTransition()
        }

        newDesignAdapter = NewParkAttractionListAdapter(
            onItemClick = attractionClickListener,
            onImageLoadComplete = onItemRendered,
        )

        it.categoryItems.itemAnimator = null
        it.categoryItems.adapter = newDesignAdapter

        // The spacing is 24dp, converted to pixels, between vertical items, with outerSpacing off.
        it.categoryItems.addItemDecoration(
            ItemSpacingDecoration(
                spacing = updateCategoryForNewDesignPx(24),
                direction = ItemSpacingDecoration.Direction.VERTICAL,
                outerSpacing = false
            )
        )

        newDesignAdapter.submitList(category.items.toList())
        if (category.items.isEmpty()) startPostponedEnterTransition()
        it.categoryItems.post {
            val lastVisibleItemIndex = (it.categoryItems.layoutManager as? LinearLayoutManager)
                ?.findLastCompletelyVisibleItemPosition() ?: 0
            val hasContentToScroll = lastVisibleItemIndex < (newDesignAdapter.itemCount - 1)
            it.categoryItems.overScrollMode =
                if (hasContentToScroll) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
        }
        it.categoryItems?.adapter?.notifyDataSetChanged()
    }

    /**
     * The conversion truncates toward zero. For example, at density 1.33125, 24dp gives 31.95 and
     * becomes 31px.
     */
    private fun updateCategoryForNewDesignPx(dp: Int) =
        (dp.times(Resources.getSystem().displayMetrics.density).toInt())

    /**
     * Each FeaturedComponentsLoaded state installs a new adapter with the given events and
     * attaches a snap helper to the carousel.
     */
    private fun displayFeaturedComponent(events: List<ParkEvent>) {
        binding?.apply {
            val carousel = featuredComponentCarousel

            val eventClickListener: (IParkAttraction) -> Unit = { attraction ->
                when (attraction) {
                    is ParkEvent -> {
                        navigateToParkEvent(attraction)
                    }
                    else -> {}
                }
            }

            carousel.adapter = FeaturedComponentListAdapter(
                onItemClick = eventClickListener
            ).apply { submitList(events) }

            SingleSnapHelper().attachToRecyclerView(featuredComponentCarousel)
        }
    }

    /**
     * The today and this-month carousels share one renderer and differ only in their views and the
     * isThisMonth flag.
     */
    private fun displayEventsHappeningToday(carouselData: TimeBasedEventCarousel) {
        binding?.apply {
           renderTimeBasedEventsCarousels(happeningTodayTitle, happeningTodayItems, carouselData)
        }
    }

    private fun displayEventsHappeningThisMonth(carouselData: TimeBasedEventCarousel) {
        binding?.apply {
            renderTimeBasedEventsCarousels(thisMonthTitle, thisMonthItems, carouselData, isThisMonth = true)
        }
    }

    private fun renderTimeBasedEventsCarousels(
        carouselTitle: TextView,
        carousel: RecyclerView,
        carouselData: TimeBasedEventCarousel,
        isThisMonth: Boolean = false
    ) {
        // Both views are made visible only once data has arrived for this carousel.
        carouselTitle.isVisible = true
        carousel.isVisible = true

        val eventClickListener: (IParkAttraction) -> Unit = { attraction ->
            when (attraction) {
                is ParkEvent -> {
                    navigateToParkEvent(attraction)
                }
                else -> {}
            }
        }

        val onItemRendered: (IParkAttraction, Boolean) -> Unit = { _, _ ->
            startPostponedEnterTransition()
        }

        // The adapter is told whether the carousel holds a single item, and whether it is the
        // this-month carousel.
        val adapter = HorizontalEventCarouselAdapter(
            isSingleItem = carouselData.isSingleItem(),
            isThisMonth = isThisMonth,
            onItemClick = eventClickListener,
            onImageLoadComplete = onItemRendered,
        )
        carousel.adapter = adapter
        // Carousel items get 8dp of horizontal spacing, converted to pixels, with outerSpacing
        // off.
        carousel.addItemDecoration(
            ItemSpacingDecoration(
                spacing = renderTimeBasedEventsCarouselsPx(8),
                direction = ItemSpacingDecoration.Direction.HORIZONTAL,
                outerSpacing = false
            )
        )
        adapter.submitList(carouselData.events)
        SingleSnapHelper().attachToRecyclerView(carousel)
    }

    /**
     * This is the same truncating conversion as for the list. For example, at density 2.75, 8dp
     * becomes 22px.
     */
    private fun renderTimeBasedEventsCarouselsPx(dp: Int) =
        (dp.times(Resources.getSystem().displayMetrics.density).toInt())

    private fun navigateToPoi(poi: PointOfInterest) {
        navigate(
            R.id.destinationPoiDetail,
            Bundle().apply {
                // Only the id string is passed, under the key "extra:poi_id".
                putString("extra:poi_id", poi.id)
            }
        )
    }

    private fun navigateToParkEvent(event: ParkEvent) {
        navigate(
            R.id.destinationEventDetail,
            Bundle().apply {
                // The whole event goes into the bundle through putSerializable, which only
                // compiles because ParkEvent is Serializable.
                putSerializable("extra:park_event", event)
            }
        )
    }
}
