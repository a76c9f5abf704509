/*
 * Shows the order history in a bottom sheet dialog that fills the screen height, with a snapping
 * list and an empty state. Every user or lifecycle trigger is pushed as an action into a relay.
 * The view model's transformer turns those actions into states, which come back on the main thread
 * to accept. Each resume first asks whether the user is logged in: a logged-out result closes the
 * sheet, and a logged-in result asks for the order history. The loading, result and error states
 * then switch the progress indicator, list, refresh button and empty-state views on and off.
 */
package com.belmemex.mobile.my_visit.my_tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.scopeTo
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearSnapHelper
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay3.PublishRelay
import com.belmemex.mobile.core.ui.ItemSpacingDecoration
import com.belmemex.mobile.core.ui.LoadStateAdapter
import com.belmemex.mobile.core.ui.NoChangeAnimationItemAnimator
import com.belmemex.mobile.domain.model.ecomm.OrderItem
import com.belmemex.mobile.my_visit.R
import com.belmemex.mobile.my_visit.databinding.FragmentMyTicketsBinding
import com.belmemex.mobile.my_visit.orders.OrderItemAdapter
import com.belmemex.mobile.my_visit.orders.OrderItemLoadStateAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

@AndroidEntryPoint
class MyTicketsFragment : Hilt_MyTicketsFragment(), Consumer<State> {

    private lateinit var binding: FragmentMyTicketsBinding

    private val viewModel: MyTicketsViewModel by viewModels()
    /**
     * A relay only passes items to subscribers it already has, so setupViewModel must subscribe
     * before onResume sends its first action.
     */
    private val actions = PublishRelay.create<Action>()

    private val orderHistoryAdapter = OrderItemAdapter()
    private val loadingOrderHistoryAdapter = OrderItemLoadStateAdapter()

    private val snapHelper = LinearSnapHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.Theme_BelmeMexBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyTicketsBinding.inflate(inflater, container, false)
        // This subscription is bound to the view lifecycle, so a recreated view gets a new
        // subscription.
        setupViewModel()
        setupClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().parent as? ViewGroup)?.let { parent ->
            val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            parent.layoutParams = layoutParams
        }
        val standardBottomSheetBehavior = (dialog as BottomSheetDialog).behavior
        // The sheet opens fully expanded. Because skipCollapsed is set, a drag down hides it
        // instead of stopping at a peek height.
        standardBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        standardBottomSheetBehavior.skipCollapsed = true
        setupOrderHistory()
    }

    override fun onResume() {
        super.onResume()
        // The login check runs on every resume, so a user who logged out elsewhere has the sheet
        // closed on return.
        actions.accept(Action.GetLoggedInState)
    }

    override fun accept(state: State) {
        when (state) {
            is State.OrderHistoryRetrieved -> updateOrderHistory(state.orderList, state.isStreaming, state.firstBatch)
            is State.RetrieveDataFailed -> displayLoadError(state.exception?.localizedMessage)
            State.Loading -> displayLoading()
            State.RetrieveDataCanceled -> Unit
            is State.UserIsLoggedIn -> {
                if (!state.loggedIn) {
                    dismiss()
                } else {
                    // The refresh button sends the same action with true instead of the default
                    // argument.
                    actions.accept(Action.GetOrderHistory())
                }
            }
        }
    }

    private fun setupViewModel() {
        // Actions are handled by the view model on the IO scheduler, and the resulting states
        // switch back to the main thread before any view is touched.
        actions.observeOn(Schedulers.io())
            .compose(viewModel.model())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe(this)
            .scopeTo(viewModel)
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.refreshPurchasesCta.setOnClickListener {
            actions.accept(Action.GetOrderHistory(true))
        }
    }

    private fun setupOrderHistory() {
        // The load-state adapter comes after the orders, so while streaming it adds a trailing
        // loading item.
        val concatAdapter = ConcatAdapter(orderHistoryAdapter, loadingOrderHistoryAdapter)
        binding.orderHistory.adapter = concatAdapter
        binding.orderHistory.itemAnimator = NoChangeAnimationItemAnimator()
        val itemSpacing = binding.orderHistory.resources.getDimension(R.dimen.order_item_spacing).toInt()
        binding.orderHistory.addItemDecoration(ItemSpacingDecoration(
            spacing = itemSpacing,
            direction = ItemSpacingDecoration.Direction.HORIZONTAL
        ))
    }

    /**
     * While streaming, this can be called many times with a growing list. Scrolling to the start
     * runs in the commit callback, after the diff is applied, and only for the first batch, so
     * later batches don't move the user.
     */
    private fun updateOrderHistory(orderList: List<OrderItem>, isStreaming: Boolean, firstBatch: Boolean) {
        orderHistoryAdapter.submitList(orderList) {
            if (firstBatch) {
                binding.orderHistory.scrollToPosition(0)
            }
        }
        loadingOrderHistoryAdapter.loadState = if (isStreaming) LoadStateAdapter.LoadState.LOADING else LoadStateAdapter.LoadState.NOT_LOADING
        binding.progressIndicator.isVisible = false
        binding.refreshPurchasesCta.isVisible = true
        if (orderList.isNotEmpty()) {
            binding.orderHistory.isVisible = true
            // Calling attach again with the same RecyclerView changes nothing, so repeated batches
            // don't stack snap helpers.
            snapHelper.attachToRecyclerView(binding.orderHistory)
            binding.noPurchasesImage.isVisible = false
            binding.noPurchasesTitle.isVisible = false
            binding.noPurchasesBody.isVisible = false
        } else {
            binding.orderHistory.isVisible = false
            binding.noPurchasesImage.isVisible = true
            binding.noPurchasesTitle.isVisible = true
            binding.noPurchasesBody.isVisible = true
        }
    }

    private fun displayLoadError(localizedMessage: String?) {
        binding.progressIndicator.isVisible = false
        binding.refreshPurchasesCta.isVisible = true
        // A generic message is shown. The context check skips the toast if the fragment is no
        // longer attached.
        val errorMessage = getString(com.belmemex.mobile.core.R.string.global_general_error_toast)
        context?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_LONG).show() }
    }

    private fun displayLoading() {
        binding.progressIndicator.isVisible = true
        binding.orderHistory.isVisible = false
        // Passing null empties the list, so orders from an earlier load aren't shown during a
        // refresh.
        orderHistoryAdapter.submitList(null)
        loadingOrderHistoryAdapter.loadState = LoadStateAdapter.LoadState.NOT_LOADING
        binding.refreshPurchasesCta.isVisible = false
        binding.noPurchasesImage.isVisible = false
        binding.noPurchasesTitle.isVisible = false
        binding.noPurchasesBody.isVisible = false
    }
}
