/*
 * Shows one point of interest in detail through a loop: the fragment pushes Action values into a
 * relay, the view model turns them into State values, and accept renders each state on the main
 * thread. Each resume asks for the feature user. That result starts a details fetch by the id in
 * the arguments, and rendering the details then requests availability. An open attraction's wait
 * time then triggers a refreshed wait-time fetch. binding is nullable, so every render step does
 * nothing once the view is gone, and showLoading, hideLoading and renderCriticalError switch
 * between content and error views.
 */
package com.belmemex.maps.poi.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.maps.R
import com.belmemex.maps.databinding.FragmentPoiDetailBinding
import com.belmemex.mobile.analytics.util.QualtricsScreen
import com.belmemex.mobile.core.ui.ItemSpacingDecoration
import com.belmemex.mobile.core.util.PointOfInterestAssetSet
import com.belmemex.mobile.core.util.detail.DetailViewUtils
import com.belmemex.mobile.core.util.extensions.setColorFilterSourceAtop
import com.belmemex.mobile.core.util.setCollapseClickListener
import com.belmemex.mobile.core.util.toDp
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.util.PointOfInterestType
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

/**
 * Argument key under which the id of the point of interest to show is read.
 */
const val EXTRA_POI_ID = "extra:poi_id"

private const val SHOW_TIME_FORMAT = "h:mm a"

@AndroidEntryPoint
class PointOfInterestDetailFragment :
    Hilt_PointOfInterestDetailFragment<FragmentPoiDetailBinding>(R.layout.fragment_poi_detail), Consumer<State> {

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentPoiDetailBinding = FragmentPoiDetailBinding::inflate

    override val screenName: String = QualtricsScreen.PointOfInterestDetailScreen.viewName
    /**
     * A single adapter kept for the fragment's whole life. renderSensoryGuide submits each new
     * list to it.
     */
    private val sensoryLevelAdapter = SensoryLevelAdapter()

    private val viewModel: PointOfInterestDetailViewModel by viewModels()
    /**
     * A PublishRelay does not buffer, so an action pushed before setUpViewModel subscribes is
     * dropped.
     */
    private val actions = PublishRelay.create<Action>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setUpViewModel comes first so the relay has its subscriber before any listener or load
        // can push an action. The first load waits for onResume.
        setUpViewModel()
        setUpToolbar()
        setUpSwipeRefresh()
        setUpClickListeners()
        setUpRecyclerViews()
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts the chain from the feature user, so returning to the screen
        // fetches the details again.
        load()
    }

    override fun accept(state: State) {
        when (state) {
            is State.PointOfInterestDetailsRetrieved -> {
                // Availability delivered with the details is rendered in the same pass.
                // renderPoiDetails also sends GetAvailability, whose result can arrive later as
                // RenderAvailability.
                renderPoiDetails(state.poiDetails)
                if (state.availability != null) {
                    renderAvailability(state.poiDetails.type, state.availability, state.timeZone)
                }
            }
            is State.RenderAvailability -> {
                // A state without a type is ignored, because the time labels depend on the type.
                state.poiType?.let { poiType ->
                    renderAvailability(poiType, state.availability, state.timeZone)
                }
            }
            is State.FeatureUserObtained -> {
                // The feature user result is what starts the details fetch for the id from the
                // arguments.
                actions.accept(Action.FetchPoiDetails(arguments?.getString("extra:poi_id") ?: ""))
            }
            is State.PointOfInterestRetrievalError -> {
                binding?.swipeRefresh?.isRefreshing = false
                // The full-screen error appears only when viewModel.selectedPoi is null. Otherwise
                // the earlier content stays and only the refresh spinner stops.
                if (viewModel.selectedPoi == null) {
                    renderCriticalError()
                }
            }
            is State.UpdatedWaitTimeFetched -> {
                // Both wait-time outcomes end loading. On error the last known wait time is shown
                // instead.
                hideLoading()
                renderWaitTime(state.updatedWaitTime)
            }
            is State.ErrorFetchingWaitTime -> {
                hideLoading()
                renderWaitTime(state.lastKnownWaitTime)
            }
            is State.AvailabilityRetrievalError -> {
                // No-op
            }
        }
    }

    /**
     * Also serves as the swipe-to-refresh handler, so a pull repeats the whole chain from the
     * feature user.
     */
    private fun load() {
        actions.accept(Action.GetFeatureUser)
    }

    private fun setUpToolbar() {
        binding?.let { binding ->
            binding.toolbar.setupWithNavController(findNavController())
            binding.toolbar.navigationIcon?.setColorFilterSourceAtop(
                binding.root.context.getColor(R.color.colorPrimary)
            )
            DetailViewUtils.setupToolbarShadowAnimation(
                resources,
                binding.scrollView,
                binding.appBarLayout
            )
        }
    }

    private fun setUpSwipeRefresh() {
        binding?.swipeRefresh?.let { swipeRefresh ->
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
            binding?.appBarLayout?.let(swipeRefresh::setAppBarLayout)
            swipeRefresh.setOnRefreshListener(this@PointOfInterestDetailFragment::load)
        }
    }

    private fun setUpClickListeners() {
        binding?.let { binding ->
            binding.directionsCta.setOnClickListener {
                navigateToDirections(viewModel.selectedPoi)
            }
            binding.commerceCta.setOnClickListener {
                // A non-empty food ordering URL takes precedence and opens with true as the third
                // argument. Otherwise the commerce URL opens with the two-argument call.
                val foodOrderingUrl = viewModel.getFoodOrderingUrl()
                activity?.let { activity ->
                    if (!foodOrderingUrl.isNullOrEmpty()) {
                        ShopWebViewActivity.launch(activity, foodOrderingUrl, true)
                    } else {
                        ShopWebViewActivity.launch(activity, viewModel.getCommerceUrl())
                    }
                }
            }
            binding.menuButton.setOnClickListener {
                navigateToPdf(viewModel.getMenuUrl())
            }
            binding.pdfButton.setOnClickListener {
                navigateToPdf(viewModel.getAdditionalDetailsPdfUrl())
            }
            binding.fullScreenError.retryCta.setOnClickListener {
                // Retry skips the feature user step and fetches the details directly, hiding
                // content until a state arrives.
                actions.accept(Action.FetchPoiDetails(arguments?.getString("extra:poi_id") ?: ""))
                showLoading()
            }
        }
    }

    private fun setUpRecyclerViews() {
        binding?.let { binding ->
            val spacing = ItemSpacingDecoration(
                resources.getDimension(R.dimen.keyline_2).toInt(),
                ItemSpacingDecoration.Direction.HORIZONTAL,
                outerSpacing = false
            )

            // keyline_2 spacing goes between horizontal items only, since outerSpacing is false.
            with(binding.sensoryList) {
                addItemDecoration(spacing)
                // With no item animator, a resubmitted sensory list updates in place without
                // change animations.
                itemAnimator = null
                adapter = sensoryLevelAdapter
            }
        }
    }

    private fun setUpViewModel() {
        // Actions go through the view model's transformer on the io scheduler, and states are
        // delivered back to accept on the main thread. The subscription is disposed automatically
        // with the fragment's view lifecycle.
        actions
            .observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner.lifecycle)))
            .subscribe(this)
    }

    private fun renderPoiDetails(pointOfInterest: PointOfInterest) {
        renderTitleAndDescription(pointOfInterest)
        renderRestaurantHours(pointOfInterest)
        renderPoiImage(pointOfInterest)
        renderAllDayDiningDealLogo(pointOfInterest)
        renderAdditionalInfoButtons(pointOfInterest)
        renderAttributes(pointOfInterest)
        renderDirectionsCtaText(pointOfInterest)
        renderAllergyConcerns(pointOfInterest)
        renderAccessibility(pointOfInterest)
        renderSensoryGuide(pointOfInterest)
        renderCta(pointOfInterest)

        // Sent last, after every section has rendered. Its result is handled through accept and
        // renderAvailability.
        actions.accept(Action.GetAvailability(pointOfInterest.id))
    }

    private fun hideLoading() {
        binding?.let { binding ->
            binding.fullScreenError.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            // Reads the label visibility already set by renderAllergyConcerns, renderAccessibility
            // and renderSensoryGuide. If all three labels are gone, the divider is hidden.
            binding.bottomDivider.visibility = if (binding.allergyLabel.visibility != View.GONE ||
                binding.accessibilityLabel.visibility != View.GONE ||
                binding.sensoryLabel.visibility != View.GONE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showLoading() {
        binding?.let { binding ->
            binding.fullScreenError.root.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
            // hideLoading does not bring commerceCta back. Only renderCta sets its visibility
            // again.
            binding.commerceCta.visibility = View.GONE
            (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        }
    }

    private fun renderTitleAndDescription(pointOfInterest: PointOfInterest) {
        binding?.let { binding ->
            DetailViewUtils.renderDetailTitle(
                pointOfInterest.name,
                binding.collapsingToolbar,
                binding.phantomTitle
            )
            binding.poiShortDescription.text = pointOfInterest.shortDescription
            binding.poiShortDescription.visibility =
                if (pointOfInterest.shortDescription.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.poiLongDescription.text = pointOfInterest.description
            binding.poiLongDescription.visibility =
                if (pointOfInterest.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.descriptionShowMore.setCollapseClickListener(binding.poiLongDescription, 4)
        }
    }

    private fun renderRestaurantHours(pointOfInterest: PointOfInterest) {
        binding?.let { binding ->
            binding.restaurantHoursView.setHoursFromPointOfInterest(pointOfInterest)
            // The divider follows hasRendered on the hours view, so it is hidden when the view
            // drew no hours.
            binding.restaurantHoursDivider.visibility =
                if (binding.restaurantHoursView.hasRendered) View.VISIBLE else View.GONE
        }
    }

    private fun renderPoiImage(pointOfInterest: PointOfInterest) {
        binding?.let { binding ->
            DetailViewUtils.renderImage(
                pointOfInterest.imageUrl,
                binding.headlineImage,
                resources,
                false
            )
        }
    }

    private fun renderAllDayDiningDealLogo(pointOfInterest: PointOfInterest) {
        binding?.run {
            allDayDiningFlagNew.visibility =
                if (pointOfInterest.supportsAllDayDining) View.VISIBLE else View.GONE
            if (pointOfInterest.supportsAllDayDining) {
                // The listener keeps the expanded title clear of the all-day dining flag on every
                // scroll offset. The end margin is the flag width plus 64 converted with toDp.
                // Each render adds another listener while the flag is supported. The margin is set
                // only when it changes: setting it requests a layout, which dispatches the offset
                // again.
                appBarLayout.addOnOffsetChangedListener { _, _ ->
                    val marginEnd = allDayDiningFlagNew.width + 64f.toDp().toInt()
                    if (collapsingToolbar.expandedTitleMarginEnd != marginEnd) {
                        collapsingToolbar.setExpandedTitleMarginEnd(marginEnd)
                    }
                }
            }
        }
    }

    private fun renderAdditionalInfoButtons(pointOfInterest: PointOfInterest) {
        binding?.let { binding ->
            binding.menuButton.visibility = if (pointOfInterest.staticMenuUrl.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.pdfButton.visibility =
                if (pointOfInterest.additionalDetailsPdfUrl.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    private fun renderAttributes(pointOfInterest: PointOfInterest) {
        binding?.let { binding ->
            var dividerShouldBeVisible = false

            with(binding.subtypeDetails) {
                val typeAssets = PointOfInterestAssetSet.forType(pointOfInterest.type)
                val subtypeAssets = PointOfInterestAssetSet.forType(pointOfInterest.subtype)

                val subtypeLabelRes = typeAssets.subtypeLabelRes
                // The subtype row needs a subtype, known assets for both the type and the subtype,
                // and a subtype label for the type. If any of these is missing, the row is hidden.
                if (pointOfInterest.subtype == null || typeAssets == PointOfInterestAssetSet.UNKNOWN ||
                    subtypeAssets == PointOfInterestAssetSet.UNKNOWN || subtypeLabelRes == null
                ) {
                    root.visibility = View.GONE
                } else {
                    // The subtype's icon wins, then the type's. If both are null, the icon view
                    // keeps its previous image.
                    val iconRes = subtypeAssets.iconRes ?: typeAssets.iconRes
                    if (iconRes != null) {
                        icon.setImageResource(iconRes)
                    }
                    label.setText(subtypeLabelRes)
                    value.setText(subtypeAssets.nameRes)
                    root.visibility = View.VISIBLE
                    dividerShouldBeVisible = true
                }
            }
            with(binding.heightDetails) {
                // A minimum height of 0 or less hides the row. Otherwise the number is formatted
                // into poi_detail_height_value.
                if (pointOfInterest.minimumHeight > 0) {
                    icon.setImageResource(R.drawable.ic_poi_height)
                    label.setText(R.string.poi_detail_height_requirement)
                    value.text = String.format(
                        getString(R.string.poi_detail_height_value),
                        pointOfInterest.minimumHeight
                    )
                    root.visibility = View.VISIBLE
                    dividerShouldBeVisible = true
                } else {
                    root.visibility = View.GONE
                }
            }
            with(binding.specialtyDiningDetails) {
                if (pointOfInterest.specialtyDining) {
                    icon.setImageResource(R.drawable.ic_star)
                    label.setText(R.string.poi_detail_dining_features)
                    value.setText(R.string.poi_detail_specialty_dining)
                    root.visibility = View.VISIBLE
                    dividerShouldBeVisible = true
                } else {
                    root.visibility = View.GONE
                }
            }
            // The divider shows when at least one of the subtype, height and specialty dining rows
            // is visible.
            binding.attributeDivider.visibility =
                if (dividerShouldBeVisible) View.VISIBLE else View.GONE
        }
    }

    private fun renderDirectionsCtaText(@Suppress("UNUSED_PARAMETER") pointOfInterest: PointOfInterest) {
        // The same global string is used whatever the point of interest is.
        binding?.directionsCtaDescription?.text =
            getString(R.string.poi_detail_directions_global_cta)
    }

    private fun renderAllergyConcerns(pointOfInterest: PointOfInterest) {
        binding?.let { binding ->
            if (pointOfInterest.allergens.isNullOrBlank()) {
                binding.allergyLabel.visibility = View.GONE
                binding.allergyContent.visibility = View.GONE
            } else {
                binding.allergyLabel.visibility = View.VISIBLE
                binding.allergyContent.visibility = View.VISIBLE
                binding.allergyContent.text = pointOfInterest.allergens
                binding.allergyShowMore.setCollapseClickListener(binding.allergyContent, 3)
            }
        }
    }

    private fun renderAccessibility(pointOfInterest: PointOfInterest) {
        binding?.let { binding ->
            if (pointOfInterest.accessibilityNotes.isNullOrBlank()) {
                binding.accessibilityLabel.visibility = View.GONE
                binding.accessibilityContent.visibility = View.GONE
            } else {
                binding.accessibilityLabel.visibility = View.VISIBLE
                binding.accessibilityContent.visibility = View.VISIBLE
                binding.accessibilityContent.text = pointOfInterest.accessibilityNotes
            }
        }
    }

    private fun renderSensoryGuide(pointOfInterest: PointOfInterest) {
        binding?.let { binding ->
            val sensoryLevel = pointOfInterest.sensoryLevel
            // The guide is hidden when sensoryLevel is null or allZeroes is true.
            if (sensoryLevel == null || sensoryLevel.allZeroes) {
                binding.sensoryLabel.visibility = View.GONE
                binding.sensoryList.visibility = View.GONE
                binding.sensoryKeyLow.visibility = View.GONE
                binding.sensoryKeyHigh.visibility = View.GONE
            } else {
                binding.sensoryLabel.visibility = View.VISIBLE
                binding.sensoryList.visibility = View.VISIBLE
                binding.sensoryKeyLow.visibility = View.VISIBLE
                binding.sensoryKeyHigh.visibility = View.VISIBLE
                val sensationData: MutableList<Pair<SensoryLevelAdapter.Sense, Float>> =
                    mutableListOf()
                // Rows are submitted in a fixed order: touch, taste, sound, smell, then sight.
                sensationData.add(Pair(SensoryLevelAdapter.Sense.TOUCH, sensoryLevel.touch))
                sensationData.add(Pair(SensoryLevelAdapter.Sense.TASTE, sensoryLevel.taste))
                sensationData.add(Pair(SensoryLevelAdapter.Sense.SOUND, sensoryLevel.sound))
                sensationData.add(Pair(SensoryLevelAdapter.Sense.SMELL, sensoryLevel.smell))
                sensationData.add(Pair(SensoryLevelAdapter.Sense.SIGHT, sensoryLevel.sight))
                sensoryLevelAdapter.submitList(sensationData)
            }
        }
    }

    private fun renderCta(pointOfInterest: PointOfInterest) {
        binding?.commerceCta?.let { commerceCta ->
            if (pointOfInterest.ctaLabel.isNullOrBlank()) {
                // A blank ctaLabel falls back to the asset set's label for the point of interest.
                commerceCta.text =
                    PointOfInterestAssetSet.ctaFor(pointOfInterest)
            } else {
                commerceCta.text = pointOfInterest.ctaLabel
            }
            // The button shows when there is a product id, or for a dining type with mobile
            // ordering. For example, a dining point with no product id and no mobile ordering
            // stays hidden.
            commerceCta.visibility = if (pointOfInterest.hasProductId ||
                (pointOfInterest.isDiningType && pointOfInterest.hasMobileOrdering)
            ) View.VISIBLE else View.GONE
        }
    }

    private fun renderAvailability(
        poiType: PointOfInterestType,
        availability: PoiAvailability?,
        timezone: TimeZone?
    ) {
        // For example, a 13:05 start formats as 1:05 PM in an English locale and is shown as 1:05
        // pm after lowercasing.
        val formatter = DateTimeFormatter.ofPattern("h:mm a")
        binding?.let { binding ->
            // Render ride wait time, closed time, or nothing if attraction is not currently open
            when {
                // The branches are checked in order. A wait time with no status shows its minutes
                // and asks for a refreshed value, and loading ends when that state arrives. Any
                // status text replaces the wait time. With no wait time and no status, both views
                // are hidden.
                availability?.waitTime?.status.isNullOrEmpty() && availability?.waitTime != null -> {
                    binding.closedLabel.visibility = View.GONE
                    renderWaitTime(availability.waitTime!!.waitTimeMinutes)
                    actions.accept(Action.FetchUpdatedWaitTime)
                }
                !availability?.waitTime?.status.isNullOrEmpty() -> {
                    binding.waitTime.root.visibility = View.GONE
                    binding.closedLabel.visibility = View.VISIBLE
                    binding.closedLabel.text = availability?.waitTime?.status
                    hideLoading()
                }
                else -> {
                    binding.waitTime.root.visibility = View.GONE
                    binding.closedLabel.visibility = View.GONE
                    hideLoading()
                }
            }

            // Render next show or presentation time
            val showAvailability = availability?.showAvailability
            // The next or last show is chosen in the point of interest's time zone. If the result
            // equals lastShow, it gets the last-time label. Any other result gets the next-time
            // label.
            val nextOrLastShow = showAvailability?.getNextOrLastShow(timezone?.toZoneId())
            with(binding.showTime) {
                if (nextOrLastShow != null) {
                    root.visibility = View.VISIBLE
                    label.setText(
                        if (nextOrLastShow == showAvailability?.lastShow) {
                            lastTimeLabel(poiType)
                        } else {
                            nextTimeLabel(poiType)
                        }
                    )
                    time.text = formatter.format(nextOrLastShow.startTime).lowercase(Locale.getDefault())
                } else {
                    root.visibility = View.GONE
                }
            }

            // Render presentation times or show schedule
            with(binding.showtimes) {
                val showTimes = availability?.showAvailability?.showTimes
                if (showTimes.isNullOrEmpty()) {
                    root.visibility = View.GONE
                } else {
                    root.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.ic_schedule)
                    label.setText(timesLabel(poiType))
                    // Every show time is listed, sorted by start, one per line.
                    value.text = showTimes.sortedBy { it.startTime }.joinToString("\n") { showTime ->
                        formatter.format(showTime.startTime).lowercase(Locale.getDefault())
                    }
                }
            }
        }
    }

    private fun renderWaitTime(waitTimeMinutes: Int) {
        binding?.let { binding ->
            with(binding.waitTime) {
                root.visibility = View.VISIBLE
                label.setText(R.string.poi_detail_ride_wait_time)
                // The minutes are filled into poi_detail_ride_wait_time_min. The row is always
                // made visible, even when the value is the last known one after an error.
                time.text = String.format(
                    getString(R.string.poi_detail_ride_wait_time_min),
                    waitTimeMinutes
                )
            }
        }
    }

    private fun renderCriticalError() {
        binding?.let { binding ->
            binding.swipeRefresh.isRefreshing = false
            binding.fullScreenError.root.visibility = View.VISIBLE
        }
    }

    /**
     * Presentations get their own wording, and every other type uses the generic last-time string.
     */
    private fun lastTimeLabel(poiType: PointOfInterestType) = when (poiType) {
        PointOfInterestType.PRESENTATIONS -> R.string.global_last_presentation_time
        else -> R.string.global_last_time
    }

    /**
     * Presentations map to presentation times, shows map to schedule, and every other type maps to
     * generic times.
     */
    private fun timesLabel(poiType: PointOfInterestType) = when (poiType) {
        PointOfInterestType.PRESENTATIONS -> R.string.global_presentation_times
        PointOfInterestType.SHOWS -> R.string.global_schedule
        else -> R.string.global_times
    }

    private fun nextTimeLabel(poiType: PointOfInterestType) = when (poiType) {
        PointOfInterestType.PRESENTATIONS -> com.belmemex.mobile.core.R.string.global_next_presentation_time
        else -> com.belmemex.mobile.core.R.string.global_next_time
    }

    /**
     * Sends the app back to its home screen with the map tab selected. When the point of interest
     * is known, it travels inside a nested bundle under extra:bundle. setPackage keeps the
     * RETURN_HOME action inside the app. NEW_TASK with CLEAR_TOP closes any activities above an
     * existing home instance.
     */
    private fun navigateToDirections(poi: PointOfInterest?) {
        val bundle = poi?.let {
            Bundle().apply {
                putSerializable("extra:poi", poi)
            }
        }
        val intent = Intent().apply {
            setPackage(activity?.applicationContext?.packageName ?: "")
            action = "com.belmemex.mobile.RETURN_HOME"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("extra:start_tab", com.belmemex.mobile.navigation.R.id.destinationMap)
            bundle?.let { putExtra("extra:bundle", it) }
        }
        startActivity(intent)
    }

    private fun navigateToPdf(url: String?) {
        // A null or empty URL does nothing. If no app can open the URI, the exception is logged
        // and recorded with Crashlytics instead of crashing the screen.
        if (!url.isNullOrEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                }
                startActivity(intent)
            } catch (e: Exception) {
                Timber.e("Error parsing PDF url: $url")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

}
