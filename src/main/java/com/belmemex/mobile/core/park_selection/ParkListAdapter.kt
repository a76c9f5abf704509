/*
 * Shows parks in a RecyclerView and reports taps. ListAdapter diffs each submitted list with
 * DefaultDiffUtil. onCreateViewHolder inflates a row binding. onBindViewHolder passes that row's
 * park and the click callback to ViewHolder.bind, which sets the name and the click listener.
 */
package com.belmemex.mobile.core.park_selection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belmemex.mobile.core.databinding.ListItemParkBinding
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.domain.model.park.Park

class ParkListAdapter(private val onParkClick: (Park) -> Unit) :
    ListAdapter<Park, ParkListAdapter.ViewHolder>(DefaultDiffUtil()) {

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemParkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * getItem reads from the list most recently submitted to the adapter.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position), onParkClick)

    class ViewHolder(private val binding: ListItemParkBinding) : RecyclerView.ViewHolder(binding.root) {

        // The binding root serves as the text view. Rows are reused, so each bind replaces the
        // listener with one for the current park.
        fun bind(item: Park, onParkClick: (Park) -> Unit) = with(binding.root) {
            text = item.parkName
            setOnClickListener { onParkClick(item) }
        }
    }
}
