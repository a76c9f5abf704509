/*
 * ListAdapter for FutureDates: submitList diffs the new list against the current one with
 * DefaultDiffUtil off the main thread. Then onCreateViewHolder inflates a row and onBindViewHolder
 * fills it with one date.
 */
package com.belmemex.mobile.guide.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.domain.model.park.FutureDates
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemAllFutureDatesBinding

/**
 * Every upcoming date of an event on the all-dates screen: one row per date with its start and end time.
 */
class EventAllFutureOccurrenceAdapter :
    ListAdapter<FutureDates, EventAllFutureOccurrenceAdapter.ViewHolder>(DefaultDiffUtil<FutureDates>()) {

    class ViewHolder(private val binding: ListItemAllFutureDatesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FutureDates) {
            binding.date.text = item.date
            // startTime and endTime fill the two arguments of event_time_range, in that order.
            binding.time.text = binding.root.resources.getString(R.string.event_time_range, item.startTime, item.endTime)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so that its layout params apply.
        val binding = ListItemAllFutureDatesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
