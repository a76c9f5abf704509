/*
 * Shows one park day's schedule: a strip of dates, a row of event cards, a list of time slots, and
 * a placeholder when the day is empty or closed. User input becomes Action values pushed into a
 * relay, which setupViewModel passes through the view model's transformer on an IO thread and
 * returns as State to accept on the main thread. A date change from the strip, the picker dialog
 * or the placeholder button goes through changeDate, which sends SaveSelectedDate. The
 * SelectedDateSaved state then forces a reload, and ScheduleUpdated renders the result through
 * updateSchedule. The enter transition is postponed until an image loads, a load fails, or there
 * is nothing to show.
 */
package com.belmemex.mobile.guide.schedule

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.base.main.Action as MainAction
import com.belmemex.mobile.core.base.main.MainViewModel
import com.belmemex.mobile.core.navigate
import com.belmemex.mobile.core.ui.ItemSpacingDecoration
import com.belmemex.mobile.core.ui.TopSheetDatePickerDialogActivity
import com.belmemex.mobile.core.util.WebUrlBuilder
import com.belmemex.mobile.core.util.extensions.smoothScrollItemToFirst
import com.belmemex.mobile.core.util.setShadowColor
import com.belmemex.mobile.core.util.toIntPx
import com.belmemex.mobile.domain.model.park.HorizontalDatePickerModel
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkSchedule
import com.belmemex.mobile.domain.model.park.ScheduleData
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.common.defaultFragmentNavOptions
import com.belmemex.mobile.guide.databinding.FragmentScheduleBinding
import com.belmemex.mobile.guide.databinding.ListItemScheduleTimeslotNewBinding
import com.belmemex.mobile.shop.webview.ShopWebViewActivity
import com.belmemex.mobile.util.ParkUtils.swoBusinessDate
import com.belmemex.mobile.util.extensions.nullIfNegative
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs
import timber.log.Timber

/**
 * The fragment is also the Consumer<State> of its own action pipeline, so states from the view
 * model arrive directly in accept.
 */
@AndroidEntryPoint
class ScheduleFragment : Hilt_ScheduleFragment<FragmentScheduleBinding>(R.layout.fragment_schedule),
    Consumer<State> {

    @Inject
    lateinit var webUrlBuilder: WebUrlBuilder

    private val activityViewModel: MainViewModel by activityViewModels()
    private val viewModel: ScheduleViewModel by viewModels()
    /**
     * A PublishRelay keeps no past values, so any action accepted before setupViewModel subscribes
     * is lost.
     */
    private val actions: PublishRelay<Action> = PublishRelay.create()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentScheduleBinding =
        FragmentScheduleBinding::inflate

    private lateinit var scheduleAdapter: ScheduleTimeSlotAdapter
    private lateinit var eventOccurrenceAdapter: EventOccurrenceAdapter
    /**
     * Formats, for example, a Saturday in March as "Saturday, Mar 1". It labels the date while it
     * loads, until the schedule's own selectedDate string replaces it.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("EEEE, MMM d")
    private var horizontalDatePickerAdapter: HorizontalDatePickerAdapter? = null
    /**
     * This list only grows: each render appends dates it does not already contain. The same
     * instance is handed to the date picker adapter, and the selection flags live on its models.
     */
    private val datesList = ArrayList<HorizontalDatePickerModel>()
    private val scheduleBlueDivider = ScheduleTimeSlotItemDecoration()
    /**
     * After each render this holds a synthetic "All" event first, then the schedule's own filters.
     * It is null until the first schedule is rendered.
     */
    private var filters: List<ParkEvent>? = null

    /**
     * Runs on every image load outcome, since the Boolean is ignored, so the first finished card
     * or slot image resumes the postponed transition.
     */
    private val imageLoadCompleteHandler: (IParkAttraction, Boolean) -> Unit = { _, _ -> startPostponedEnterTransition() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs before onViewCreated sends its first SaveSelectedDate, so the relay already
        // has a subscriber when that action arrives.
        setupViewModel()
        postponeEnterTransition()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's remembered date is used when there is one, for example after returning
        // to this screen. Otherwise swoBusinessDate is used. The resulting SelectedDateSaved state
        // triggers the first forced load.
        actions.accept(Action.SaveSelectedDate(viewModel.selectedDate ?: swoBusinessDate))
        setupView()
        setupToolbar()
        // Tells the activity-scoped view model to set the nav bar state to false while this screen
        // is shown.
        activityViewModel.actions.accept(MainAction.UpdateNavBarState(false))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the date picker dialog's result, and only a LocalDate extra, changes the date.
        if (requestCode == TopSheetDatePickerDialogActivity.DATE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The picked date comes back under the "selected_date" key. A missing extra or any
            // value that is not a LocalDate leaves the date unchanged.
            data?.getSerializableExtra("selected_date")
                ?.let {
                    if (it is LocalDate) {
                        // No index is passed, so changeDate looks the date up in datesList. A date
                        // outside the list selects no chip but still loads.
                        changeDate(currentDate = it)
                    }
                }
        }
    }

    /**
     * Only ScheduleUpdated, ScheduleFailed and SelectedDateSaved change the screen. Every other
     * state is ignored.
     */
    override fun accept(state: State) {
        when (state) {
            is State.ScheduleUpdated -> {
                hideLoading()
                updateSchedule(state.schedule)
                // The scroll is queued 500 ms later, so the freshly submitted lists have time to
                // lay out.
                scrollToNextOpenEvent()
                if (state.hasErrors) {
                    handleError(useSnackbar = true)
                }
            }
            is State.ScheduleFailed -> {
                startPostponedEnterTransition()
                hideLoading()
                // If nothing was shown before and the partial schedule has no slots, the
                // full-screen error replaces the content. If it has slots, they are rendered with
                // a snackbar. An already shown schedule stays on screen, and only the snackbar is
                // added.
                if (!viewModel.hasSchedule) {
                    if (state.scheduleWithErrors?.schedule.isNullOrEmpty()) {
                        handleCriticalError(throwable = state.error)
                    } else {
                        updateSchedule(schedule = state.scheduleWithErrors)
                        handleError(error = state.error, useSnackbar = true)
                    }
                } else {
                    handleError(error = state.error, useSnackbar = true)
                }
            }
            is State.SelectedDateSaved -> actions.accept(Action.GetSchedule(forceReload = true))
            else -> {}
        }
    }

    private fun setupViewModel() {
        // Actions are processed on the IO scheduler, and states are observed on the main thread.
        // AutoDispose ends the subscription with the view lifecycle, so a recreated view
        // subscribes anew.
        actions.observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable -> swLogger.record(throwable, this)  }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(this)
    }

    private fun setupView() {
        val binding = binding ?: return
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            binding.toolbarTitle.alpha = abs(verticalOffset).toFloat()
        }
        binding.swipeRefresh.setAppBarLayout(binding.appBarLayout)
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        // Pull-to-refresh forces a reload of whichever date is currently saved in the view model.
        binding.swipeRefresh.setOnRefreshListener {
            actions.accept(Action.GetSchedule(forceReload = true))
        }
        binding.swipeRefresh.setShadowColor(
            ambientColor = ResourcesCompat.getColor(resources, R.color.ambientShadowColor, null),
            spotColor = ResourcesCompat.getColor(resources, R.color.spotShadowColor, null),
        )
        // Scrolling down hides the toolbar content and scrolling up shows it. Callbacks with an
        // unchanged offset leave it as it is.
        binding.schedule.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                binding.toolbarContent.visibility = View.GONE
            } else if (scrollY < oldScrollY) {
                binding.toolbarContent.visibility = View.VISIBLE
            }
        }
        binding.horizontalDatePicker.itemAnimator = null
        binding.horizontalDatePicker.addItemDecoration(
            ItemSpacingDecoration(
                16f.toIntPx(),
                ItemSpacingDecoration.Direction.HORIZONTAL
            )
        )
        binding.events.addItemDecoration(
            ItemSpacingDecoration(
                8f.toIntPx(),
                ItemSpacingDecoration.Direction.HORIZONTAL
            )
        )
        // Snaps the event card row so that it settles on one card at a time.
        PagerSnapHelper().attachToRecyclerView(binding.events)
        eventOccurrenceAdapter = EventOccurrenceAdapter(
            onItemClick = { event ->
                navigateToParkEvent(event)
            },
            imageLoadCompleteHandler
        )
        binding.events.adapter = eventOccurrenceAdapter
        binding.events.itemAnimator = null
        horizontalDatePickerAdapter =
            HorizontalDatePickerAdapter(onItemClick = { position, horizontalDateModel ->
                changeDate(horizontalDateModel.date, position)
            })
        binding.horizontalDatePicker.adapter = horizontalDatePickerAdapter
        // Clicks are routed by item kind, checked in this order: show items open the POI detail by
        // itemId, event items open the event detail, and ticketed items open the product page in
        // the shop web view.
        scheduleAdapter = ScheduleTimeSlotAdapter(
            onItemClick = {
                if (it.isShowItem()) {
                    navigateToPoi(it.itemId)
                } else if (it.isEventItem()) {
                    it.attraction?.let { attraction -> navigateToParkEvent(attraction as ParkEvent) }
                } else if (it.isTicketedItem()) {
                    // A missing startTime throws at the !!, and any error from the URL builder is
                    // caught here too. In both cases the failure is logged and nothing opens.
                    // parkId becomes empty when no schedule is loaded.
                    runCatching {
                        val parkId = viewModel.currentSchedule?.parkId.orEmpty()
                        val productCode = it.itemId
                        val startTime = it.startTime!!
                        navigateToUrl(
                            webUrlBuilder.buildProductUrl(
                                parkId,
                                productCode,
                                startTime
                            )
                        )
                    }.onFailure { throwable ->
                        swLogger.logError("Unable to navigate to product url: $throwable", this)
                    }
                }
            },
            onImageLoadComplete = imageLoadCompleteHandler
        )
        binding.schedule.adapter = scheduleAdapter
        binding.schedule.itemAnimator = null
        setupScheduleBlueDivider()
        // Stands until the first render, where togglePlaceholder replaces this listener with one
        // chosen from the day's state.
        binding.layoutPlaceholder.button.setOnClickListener {
            filterEvents()
        }

        // Retry restores the swipe area and requests a non-forced load for the saved date.
        binding.fullScreenError.retryCta.setOnClickListener {
            hideCriticalError()
            actions.accept(Action.GetSchedule())
        }

        // Render schedule without running the process to get schedule if schedule was already loaded
        viewModel.currentSchedule?.let {schedule ->
            hideLoading()
            // The view model outlives the view, so a returning user sees the cached schedule at
            // once, without waiting for a reload.
            updateSchedule(schedule)
            // An empty schedule has no images whose load callback would resume the transition, so
            // it is resumed here.
            if (schedule.schedule.isEmpty()) {
                startPostponedEnterTransition()
            }
        } ?: run {
            // Nothing is cached yet, so the transition starts now and the loading state is visible
            // while the first load runs.
            startPostponedEnterTransition()
        }
        // The subcopy string resource holds HTML markup, parsed in legacy mode.
        binding.scheduleSubcopy.text = Html.fromHtml(
            getString(R.string.schedule_subcopy),
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Resets the filter selection to the "All" entry and resubmits the full cached schedule. It
     * then hides the placeholder button and jumps without animation to the adapter's next
     * non-expired slot.
     */
    private fun filterEvents() {
        filters?.forEach { it.isSelected = false }
        filters?.firstOrNull { it.title == getString(R.string.all) }?.isSelected = true
        scheduleAdapter.submitList(viewModel.currentSchedule?.schedule)
        binding?.layoutPlaceholder?.button?.visibility = View.GONE
        binding?.schedule?.layoutManager?.scrollToPosition(scheduleAdapter.nextNonExpiredIndex)
    }

    private fun setupToolbar() {
        binding?.toolbar?.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Only the home item is handled. Any other item returns false and is left to other
                // handlers.
                android.R.id.home -> findNavController().popBackStack()
                else -> false
            }
        }
        binding?.toolbar?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Ends both the pull spinner and the first-load indicator, and reveals the divider and subcopy
     * that stay hidden until a result arrives.
     */
    private fun hideLoading() {
        binding?.apply {
            swipeRefresh.isRefreshing = false
            loadingIndicator.visibility = View.GONE
            dividerEvents.visibility = View.VISIBLE
            scheduleSubcopy.visibility = View.VISIBLE
        }
    }

    /**
     * A null schedule is ignored. Otherwise headers, hours, the events row, the placeholder, both
     * lists, the filters and the date strip are refreshed in turn.
     */
    private fun updateSchedule(schedule: ParkSchedule?) {
        if (schedule == null) return
        // Gives the slot adapter the park's time zone, so slot times are handled in the park's
        // zone rather than the device's.
        scheduleAdapter.setParkZoneId(parkZoneId = schedule.timeZone.toZoneId())
        binding?.apply {
            // The same preformatted date string feeds the collapsed toolbar title and the date
            // label. When it is null, both keep their previous text.
            schedule.scheduleData?.selectedDate?.let {
                toolbarTitle.text = it
                dateLabel.text = it
            }
            // Given hours fill the park_hours template with open and close times. Otherwise the
            // heading is followed by the closed word in the alert colour. In that branch,
            // visibility is left as it was.
            if (schedule.scheduleData?.isParkHoursGiven == true) {
                parkHours.visibility = View.VISIBLE
                parkHours.text = getString(
                    R.string.schedule_park_hours,
                    schedule.scheduleData?.openTime,
                    schedule.scheduleData?.closeTime
                )
            } else {
                parkHours.text = buildSpannedString {
                    append(getString(R.string.schedule_park_hours_heading))
                    append(" ")
                    append(
                        getString(R.string.closed),
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.alert_red
                            )
                        ),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            events.visibility =
                if (schedule.scheduleData?.showEvents == true) View.VISIBLE else View.GONE

            // This runs before filters is rebuilt below, so togglePlaceholder reads the filters
            // from the previous render, or null on the first one.
            togglePlaceholder(scheduleData = schedule.scheduleData, schedule.schedule.size)
            eventOccurrenceAdapter.isSingleItem = schedule.scheduleData?.isSingleItem == true

            // toMutableList hands the card adapter its own copy instead of the schedule's list.
            eventOccurrenceAdapter.submitList(schedule.scheduleData?.sortedEvents?.toMutableList())
            scheduleAdapter.submitList(schedule.schedule)
            // update filters
            val allEvent = ParkEvent(
                id = "-1",
                title = getString(R.string.all),
                name = getString(R.string.all),
                imageUrl = null,
                occurrences = emptyList()
            ).apply { isSelected = true }
            // Every render starts again from "All" selected, followed by the schedule's filters
            // with whatever isSelected values they carry.
            filters = arrayListOf(allEvent).also { it.addAll(schedule.scheduleData?.filters ?: emptyList()) }
            // update date picker
            datesList.addAll(
                schedule.scheduleData?.datesList
                    ?.filterNot { datesList.contains(it) } ?: emptyList()
            )

            // Dates the list already contains are skipped during the merge, so the strip keeps
            // every date loaded so far in first-seen order.
            horizontalDatePickerAdapter?.submitList(datesList)
            horizontalDatePickerAdapter?.apply {
                notifyDataSetChanged()
                val index =
                    datesList.indexOfFirst { it.date == schedule.scheduleData?.selectedDateObj }
                // If the selected date is not in the strip, indexOfFirst gives -1, nullIfNegative
                // turns it into null, and no scroll happens. post defers the scroll until after
                // the next layout pass.
                index.nullIfNegative()?.let {
                    horizontalDatePicker.post {
                        horizontalDatePicker.smoothScrollItemToFirst(it)
                    }
                }
            }
            calendarIcon.visibility = View.VISIBLE
            // The picker opens on the selected date, with the earliest loaded date as its lower
            // bound. Both fall back to swoBusinessDate. The result returns through
            // onActivityResult.
            calendarIcon.setOnClickListener {
                TopSheetDatePickerDialogActivity.launchForResult(
                    fragment = this@ScheduleFragment,
                    selectedDate = schedule.scheduleData?.selectedDateObj ?: swoBusinessDate,
                    minDate = datesList.firstOrNull()?.date ?: swoBusinessDate
                )
            }
            // The placeholder shows only when the day holds no entry beyond the park's opening and
            // closing; togglePlaceholder decides its content and button.
            layoutPlaceholder.root.isVisible = schedule.schedule.sumOf { it.items.size } <= 2
        }
    }

    /**
     * Picks the placeholder's image, header, description, button visibility, button text and click
     * action from the same few flags. Every branch reads these values as captured when the
     * function runs.
     */
    private fun togglePlaceholder(scheduleData: ScheduleData?, scheduleCount: Int) {
        val showEvents = scheduleData?.showEvents == true
        val hasSchedule = scheduleData?.hasSchedule == true
        val isParkHoursGiven = scheduleData?.isParkHoursGiven == true
        val selectedDate = scheduleData?.selectedDateObj
        val nextOpenDate = scheduleData?.nextOpenDay

        binding?.layoutPlaceholder?.let {
            // The day image is used only when no events are shown and either hours and a schedule
            // exist with exactly 2 slots, or there are no hours, no schedule, no slots and no next
            // open day. Every other case gets the night image.
            it.placeholderImage.setImageResource(
                if (!showEvents && (isParkHoursGiven && hasSchedule && scheduleCount == 2 || !isParkHoursGiven && !hasSchedule && scheduleCount == 0 && nextOpenDate == null)) R.drawable.ic_empty_data_placeholder_day else R.drawable.ic_empty_data_placeholder_night
            )
            it.placeholderImage.setImageResource(
                if (!showEvents && (isParkHoursGiven && hasSchedule && scheduleCount == 2 || !isParkHoursGiven && !hasSchedule && scheduleCount == 0 && nextOpenDate == null)) R.drawable.ic_empty_data_placeholder_day else R.drawable.ic_empty_data_placeholder_night
            )
            // The first matching case wins. For example, with a next open day set, hours given, a
            // schedule and 3 slots, the third case gives empty_data_header. With no next open day,
            // the first case applies, because isWaterPark is false here.
            it.placeholderHeader.setText(
                when {
                    nextOpenDate == null && !isWaterPark() -> {
                        R.string.schedule_empty_screen_header
                    }
                    !isParkHoursGiven -> {
                        R.string.park_closed
                    }
                    isWaterPark() || hasSchedule && scheduleCount != 2 -> {
                        R.string.empty_data_header
                    }
                    else -> {
                        R.string.schedule_empty_screen_header
                    }
                }
            )

            it.placeholderDescription.text = getPlaceholderDescriptionText(scheduleData, scheduleCount)
            // The button shows unless hours are given and the day either has a schedule or is
            // swoBusinessDate. When events are shown, it also shows if any filter other than "All"
            // is selected. With hours and a schedule but no events, it is hidden.
            it.button.isVisible =
                !(isParkHoursGiven && (hasSchedule || swoBusinessDate == selectedDate)) || (if (showEvents) {
                    filters?.firstOrNull { event -> event.title != getString(R.string.all) && event.isSelected } != null
                } else false)
            // The clear-filters count includes every selected entry, "All" included.
            it.button.text = when {
                !isParkHoursGiven -> {
                    // Next open time placeholder
                    getString(R.string.schedule_empty_screen_button_next_day)
                }
                hasSchedule -> {
                    getString(R.string.schedule_empty_screen_button)
                }
                else -> {
                    // Currently it can only be used for the event filter mode
                    getString(
                        R.string.clear_filters_template,
                        filters?.count { event -> event.isSelected }
                    )
                }
            }
            // A closed day jumps to the next open day's date and scrolls to the top over 1000 ms;
            // with no next open day the click does nothing. A day without a schedule returns to
            // swoBusinessDate. Any other case clears the filters.
            it.button.setOnClickListener { _ ->
                when {
                    !isParkHoursGiven -> {
                        // Next open time placeholder
                        nextOpenDate?.let { date ->
                            changeDate(currentDate = date.toLocalDate())
                            binding?.scrollView?.smoothScrollTo(0, 0, 1000)
                        }
                    }
                    !hasSchedule -> {
                        // no schedule placeholder
                        // should reload for the normal schedule view
                        changeDate(currentDate = swoBusinessDate)
                        binding?.scrollView?.smoothScrollTo(0, 0, 1000)
                    }
                    else -> {
                        // Currently the button is intended for  event filter mode
                        filterEvents()
                    }
                }
            }
        }
    }

    /**
     * With hours given, the text depends only on the schedule flag and the slot count. Without
     * hours, the next open day is described, or the generic text is used when there is none.
     */
    private fun getPlaceholderDescriptionText(scheduleData: ScheduleData?, scheduleCount: Int): String {
        if (scheduleData?.isParkHoursGiven == true) {
            return when {
                isWaterPark() || scheduleData.hasSchedule && scheduleCount != 2 -> {
                    getString(R.string.empty_data_description)
                }
                else -> {
                    getString(R.string.schedule_empty_screen_description)
                }
            }
        }
        return scheduleData?.nextOpenDay?.let {
            // Minutes appear only when they are nonzero. For example, 8:00 formats as "8 AM" and
            // 8:30 as "8:30 AM".
            val hasMinutes = if (it.toLocalTime().minute > 0) ":mm" else ""
            val localDate = it.toLocalDate()
            val nextOpenTime = it.format(
                DateTimeFormatter.ofPattern(
                    if (isSixOrMoreDaysAway(date = localDate)) {
                        "EEEE 'at' h$hasMinutes a" // Monday at 8:30 AM
                    } else {
                        "h$hasMinutes a, MMMM d" // 8:30 AM, March 1
                    }
                )
            )
            getString(R.string.park_closed_sub_text, nextOpenTime)
        } ?: getString(R.string.schedule_empty_screen_description)
    }

    /**
     * Counts whole days from today in the device's default zone to date, and returns true when
     * that count is at most 6, including zero and negative counts. If today is March 1, March 7
     * gives 6 and true, and March 8 gives 7 and false.
     */
    private fun isSixOrMoreDaysAway(date: LocalDate): Boolean {
        return ChronoUnit.DAYS.between(Date().toInstant().atZone(ZoneId.systemDefault()).toLocalDate(), date) <= 6
    }

    /**
     * Clears the first selected chip, then selects the chip at the given index, or the one found
     * by date. A lookup that gives -1 selects nothing, because getOrNull returns null for it.
     */
    private fun changeDate(
        currentDate: LocalDate,
        index: Int? = null
    ) {
        datesList.firstOrNull { it.isSelected }?.isSelected = false
        val newPosition = index ?: datesList.indexOfFirst { it.date == currentDate }
        datesList.getOrNull(newPosition)?.isSelected = true
        // ListAdapter ignores a list it already holds, and this is the same instance, so
        // notifyDataSetChanged is needed to redraw the selection change.
        horizontalDatePickerAdapter?.submitList(datesList)
        horizontalDatePickerAdapter?.notifyDataSetChanged()
        onDateChanged(currentDate, datesList)
    }

    /**
     * Shows the new date at once and turns on the pull spinner as a loading sign. It then saves
     * the date, whose SelectedDateSaved state brings the reload. The strip scrolls to the date's
     * chip when the chip exists.
     */
    private fun onDateChanged(date: LocalDate, datesList: List<HorizontalDatePickerModel>?) {
        binding?.apply {
            dateLabel.text = date.format(dateFormatter)
            swipeRefresh.isRefreshing = true // just for a loading the schedule view
            actions.accept(Action.SaveSelectedDate(date = date))
            setupScheduleBlueDivider()
            datesList?.indexOfFirst { it.date == date }?.nullIfNegative()?.let {
                horizontalDatePicker.post {
                    horizontalDatePicker.smoothScrollItemToFirst(it)
                }
            }
        }
    }

    /**
     * Scrolls the outer ScrollView to the first item of the next non-expired time slot.
     * The position is taken from the child's offset within the ScrollView, after a delay
     * so that the list has been laid out.
     *
     * When the slot is not the first one, half of the item height is subtracted.
     */
    private fun scrollToNextOpenEvent() = binding?.schedule?.postDelayed({

        // The target slot index comes from the slot adapter.
        val index = scheduleAdapter.nextNonExpiredIndex

        (binding?.schedule?.findViewHolderForAdapterPosition(index) as ScheduleTimeSlotAdapter.ViewHolder?)?.also { vh ->
            val itemBinding = (vh.binding as ListItemScheduleTimeslotNewBinding)

            // Each slot holds its own inner list. Only that list's first item view is used, and an
            // item that is not laid out gives null, which skips the scroll.
            val itemView = if (itemBinding.items.childCount > 0) itemBinding.items.findViewHolderForAdapterPosition(0)?.itemView else null
            itemView?.also {
                val yPos = getYPositionOf(it)
                // After the first slot, the scroll stops half an item earlier. For example, an
                // item 120 px tall at y = 900 scrolls to 840.
                val firstItemHeight = if (index > 0) (it.height / 2.0).toInt() else 0
                binding?.scrollView?.smoothScrollTo(
                    0,
                    yPos - firstItemHeight,
                    1000
                )
            }
        }
    }, 500)

    /**
     * Takes the view's drawing rectangle in its own coordinates and maps it into the scroll view's
     * coordinates. The top edge is then usable as a scroll target.
     */
    private fun getYPositionOf(view: View): Int {
        val rect = Rect()
        view.getDrawingRect(rect)
        binding?.scrollView?.offsetDescendantRectToMyCoords(
            view,
            rect
        )
        return rect.top
    }

    /**
     * Adds the divider decoration only while the selected date equals the device's current date.
     * Any other date removes it.
     */
    private fun setupScheduleBlueDivider() {
        binding?.schedule?.apply {
            if (viewModel.selectedDate?.isEqual(LocalDate.now()) == true) {
                addItemDecoration(scheduleBlueDivider)
            } else {
                removeItemDecoration(scheduleBlueDivider)
            }
        }
    }

    private fun navigateToPoi(poiId: String) {
        // The POI detail screen receives the id under the "extra:poi_id" key.
        navigate(R.id.destinationPoiDetail, Bundle().apply { putString("extra:poi_id", poiId) }, defaultFragmentNavOptions)
    }

    private fun navigateToParkEvent(parkEvent: ParkEvent) {
        // The event travels as a Serializable under "extra:park_event". The cast throws if a
        // ParkEvent instance is not Serializable.
        navigate(R.id.destinationEventDetail, Bundle().apply { putSerializable("extra:park_event", parkEvent as Serializable) }, defaultFragmentNavOptions)
    }

    /**
     * Opens nothing when the fragment has no activity or when the URL is null.
     */
    private fun navigateToUrl(url: String?) = activity?.let { activity ->
        url?.let { ShopWebViewActivity.launch(activity, it) }
    }

    /**
     * Hides the whole swipe area, schedule included, behind the full-screen error. The throwable
     * is logged only when one is given.
     */
    private fun handleCriticalError(throwable: Throwable?) {
        binding?.swipeRefresh?.visibility = View.GONE
        binding?.fullScreenError?.root?.visibility = View.VISIBLE
        throwable?.also { Timber.e(it) }
    }

    private fun hideCriticalError() {
        binding?.swipeRefresh?.visibility = View.VISIBLE
        binding?.fullScreenError?.root?.visibility = View.GONE
    }

    /**
     * Always false here, so the water-park conditions in togglePlaceholder and
     * getPlaceholderDescriptionText never match.
     */
    private fun isWaterPark(): Boolean {
        return false
    }
}
