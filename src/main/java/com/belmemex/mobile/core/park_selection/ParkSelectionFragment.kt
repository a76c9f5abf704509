package com.belmemex.mobile.core.park_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.R
import com.belmemex.mobile.core.databinding.FragmentParkSelectionBinding
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.reporting.SWLogger
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Base fragment that allows the user to select a park. Defined as a base fragment that delegates logic
 * after selecting a park to extending classes. Extending classes must define [shouldShowBody], that
 * dictates if the title and description is shown when on the park list screen, [handleParkSelection]
 * that contains the next steps after selecting a park.
 */
@AndroidEntryPoint
abstract class ParkSelectionFragment : Hilt_ParkSelectionFragment(), Consumer<State> {

    @Inject
    lateinit var swLogger: SWLogger

    lateinit var binding: FragmentParkSelectionBinding

    private val viewModel: ParkSelectionViewModel by viewModels()

    private var parkListAdapter: ParkListAdapter? = null

    protected val actions = PublishRelay.create<Action>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.Theme_BelmeMexBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentParkSelectionBinding.inflate(inflater, container, false)

        setupViewModel()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast only holds while this fragment is shown through a style that builds a
        // BottomSheetDialog; embedding it without a dialog makes dialog null and throws here.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.apply {
            // Opening fully expanded and skipping the collapsed state means a downward drag
            // dismisses the sheet instead of stopping halfway.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        // Sent before the adapter exists; a state arriving first is still drawn because submitList
        // is only skipped while the adapter is null.
        actions.accept(Action.LoadParkList)

        setupAdapter()
        setupClickListeners()
    }

    /**
     * Make a subscription to the View Model, and handle the consequences of a new state.
     */
    private fun setupViewModel() {
        // Subscribed at once from onCreateView (the work moves to io by observeOn), before
        // onViewCreated pushes the first LoadParkList, so the initial request reaches the view
        // model instead of being dropped by the relay, which holds no history. Disposal is tied to the view lifecycle, so a recreated view subscribes
        // again without leaking the old binding.
        actions
            .observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { swLogger.record(it, this) }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(this)
    }

    override fun accept(state: State) {
        when (state) {
            is State.ParkListLoaded -> displayParkList(parks = state.parks)
            is State.ParkListLoadFailed -> displayLoadError()
            // Reached after a selection is saved; what follows is left to the extending class.
            State.ParkSelectionSaved -> handleParkSelection()
            // The stored selection is for the extending class to act on.
            is State.SelectedParkLoaded -> Unit
        }
    }

    /**
     * Configure the adapter for the park list elements.
     */
    private fun setupAdapter() {
        // Only the park id leaves the adapter, and each tap sends its own SelectPark action, so
        // repeated taps request repeated saves.
        parkListAdapter = ParkListAdapter { park -> saveParkSelection(park.parkId) }
        binding.parkList.adapter = parkListAdapter
    }

    /**
     * Setup the click listeners.
     */
    private fun setupClickListeners() {
        // Retry button
        binding.loadError.retryCta.setOnClickListener {
            // The spinner is shown here rather than on first load, where the layout's initial
            // visibility applies.
            displayLoading()

            actions.accept(Action.LoadParkList)
        }
    }

    /**
     * Display the loading indicator.
     */
    private fun displayLoading() {
        // Loading indicator
        binding.loadingIndicator.isVisible = true

        // Title and description
        binding.body.isGone = !shouldShowBody

        // Park list
        binding.parkList.isGone = true

        // Load error
        binding.loadError.root.isGone = true
    }

    /**
     * Display the list of parks.
     */
    private fun displayParkList(parks: List<Park>) {
        // Loading indicator
        binding.loadingIndicator.isGone = true

        // Title and description
        binding.body.isGone = !shouldShowBody

        // Park list
        binding.parkList.isVisible = true

        // Load error
        binding.loadError.root.isGone = true

        // Null only if a state arrives before setupAdapter runs; the list is then not shown until
        // the next load.
        parkListAdapter?.submitList(parks)
    }

    /**
     * Display the load error.
     */
    private fun displayLoadError() {
        // Loading indicator
        binding.loadingIndicator.isGone = true

        // Title and description
        binding.body.isGone = true

        // Park list
        binding.parkList.isGone = true

        // Load error
        binding.loadError.root.isVisible = true
    }

    /**
     * User taps on a park to make a selection.
     */
    private fun saveParkSelection(parkId: String) {
        actions.accept(Action.SelectPark(parkId))
    }

    /**
     * Boolean to determine if the title and description should be shown.
     */
    abstract val shouldShowBody: Boolean

    /**
     * Next steps when a new park is selected.
     */
    abstract fun handleParkSelection()
}
