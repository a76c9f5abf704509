/*
 * Shows park events as cards, with a header row in front. submitList copies the first event to
 * index 0 so the list size covers the header. getItemViewType gives position 0 type 0, which
 * onCreateViewHolder inflates as the star header; every other position becomes an event card. Each
 * card shows the title, the time range for the selected date and a poster, and passes clicks and
 * image-load results to the two constructor callbacks.
 */
package com.belmemex.mobile.guide.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.core.util.toIntPx
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemEventOccurenceOldBinding
import com.belmemex.mobile.guide.databinding.ListItemEventOccurrenceBinding
import com.belmemex.mobile.guide.databinding.ListItemEventsStarHeaderBinding
import java.time.format.DateTimeFormatter

private const val TIME_FORMAT = "h:mm a"

class EventOccurrenceAdapter(
    private val onItemClick: (ParkEvent) -> Unit,
    private val onImageLoadComplete: (ParkEvent, Boolean) -> Unit
) : ListAdapter<ParkEvent, EventOccurrenceAdapter.ViewHolder>(DefaultDiffUtil()) {

    /**
     * Read at each bind and never triggers a rebind itself, so it only affects rows bound after it
     * changes; true stretches cards to near full width, false keeps them at a fixed card size.
     */
    var isSingleItem: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 0) {
            ViewHolder(ListItemEventsStarHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ViewHolder(ListItemEventOccurrenceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, isSingleItem, onItemClick, onImageLoadComplete)
    }

    // The first item is repeated so that position 0 can hold the header row
    override fun submitList(list: MutableList<ParkEvent>?) {
        // This adds to the caller's list in place, so [A, B] becomes [A, A, B]; null or empty
        // lists pass through unchanged.
        list?.takeIf { it.isNotEmpty() }?.add(0, list[0])
        super.submitList(list)
    }

    override fun getItemViewType(position: Int): Int {
        // Any value other than 0 makes onCreateViewHolder inflate an event card.
        return if (position == 0) 0 else -1
    }

    class ViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun setEventName(event: ParkEvent, textView: TextView) {
            textView.text = event.title ?: event.name
            // Including the event id in the resource's format string keeps each row's transition
            // name distinct.
            textView.transitionName =
                textView.resources.getString(R.string.transition_name_title).format(event.id)
        }

        private fun setEventTime(event: ParkEvent, textView: TextView) {
            val dateFormatter = DateTimeFormatter.ofPattern(TIME_FORMAT)
            // A missing occurrence, start or end leaves that side of the range as an empty string
            // instead of failing.
            val start = event.occurrenceForSelectedDate?.startDate?.let { dateFormatter.format(it) } ?: ""
            val end = event.occurrenceForSelectedDate?.endDate?.let { dateFormatter.format(it) } ?: ""
            textView.text = textView.resources.getString(R.string.schedule_time_range).format(start, end)
        }

        private fun setEventPoster(event: ParkEvent, holder: ViewHolder, onImageLoadComplete: (ParkEvent,Boolean) -> Unit,
                                   onItemClick: (ParkEvent) -> Unit, imageview: ImageView){
            imageview.loadImageWithFallback(
                event.imageUrl,
                imageview.resources.getDimension(R.dimen.small_list_item_corner),
                loadComplete = { success -> onImageLoadComplete.invoke(event, success)},
            )
            // The listener is replaced at every bind, so a recycled row reports the event it
            // currently shows.
            holder.binding.root.setOnClickListener {
                onItemClick.invoke(event)
            }
        }

        fun bind(item: ParkEvent, isSingleItem: Boolean = false,
                 onItemClick: (ParkEvent) -> Unit,
                 onImageLoadComplete: (ParkEvent,Boolean) -> Unit) {
            // The header holder matches no branch, so position 0 gets no text, image or click
            // listener even though it is bound with the first event.
            when (binding) {
                is ListItemEventOccurrenceBinding -> {
                    if (isSingleItem) {
                        binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        // Posting waits until the row has been laid out at full width so
                        // measuredWidth is known; for example, 1080 px measured minus an 80 offset
                        // that converts to 210 px leaves 870 px.
                        binding.root.post {
                            binding.root.layoutParams.width= binding.root.measuredWidth - 80f.toIntPx()
                            binding.root.requestLayout()
                        }
                    } else {
                        // Both widths are set on every bind, so a recycled holder that was
                        // stretched earlier returns to card size.
                        binding.image.layoutParams.width = 56f.toIntPx()
                        binding.root.layoutParams.width = 240f.toIntPx()
                    }

                    binding.apply {
                        setEventName(item, eventName)
                        setEventTime(item, eventTimes)
                        setEventPoster(item, this@ViewHolder, onImageLoadComplete, onItemClick, image)
                    }
                }
                is ListItemEventOccurenceOldBinding -> {
                    binding.apply {
                        setEventName(item, eventName)
                        setEventTime(item, eventTimes)
                        setEventPoster(item, this@ViewHolder, onImageLoadComplete, onItemClick, image)
                    }
                }
            }
        }
    }
}
