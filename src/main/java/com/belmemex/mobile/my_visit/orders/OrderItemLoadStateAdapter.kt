/*
 * Renders a footer row whose only changing part is the loading indicator, driven by the LoadState
 * that the base LoadStateAdapter passes to its create and bind calls.
 */
package com.belmemex.mobile.my_visit.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.ui.LoadStateAdapter
import com.belmemex.mobile.my_visit.databinding.ListItemOrderFooterBinding

/**
 * Trailing cell of the order history: a spinner while more orders are still streaming in.
 */
class OrderItemLoadStateAdapter : LoadStateAdapter<OrderItemLoadStateAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder =
        ViewHolder(ListItemOrderFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        // Any state other than LOADING sets isVisible to false, which means View.GONE, so the
        // indicator takes no space.
        holder.binding.loadingIndicator.isVisible = loadState == LoadState.LOADING
    }

    class ViewHolder(val binding: ListItemOrderFooterBinding) : RecyclerView.ViewHolder(binding.root)
}
