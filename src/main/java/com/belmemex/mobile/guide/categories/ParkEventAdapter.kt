/*
 * Shows ParkEvents in a diffed RecyclerView list, and each row's holder fills in the title, a
 * start-rounded image, a date or date range, and the today and select-dates flags. The adapter
 * holds the click and image-load callbacks and passes them to bind for each position, and bind
 * replaces the click listener each time so a reused row reports its current event.
 */
package com.belmemex.mobile.guide.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemParkEventBinding
import java.time.format.DateTimeFormatter

class ParkEventAdapter(
    private val onItemClick: (ParkEvent) -> Unit,
    private val onImageLoadComplete: (IParkAttraction, Boolean) -> Unit
) : ListAdapter<ParkEvent, ParkEventAdapter.ViewHolder>(
    DefaultDiffUtil()
) {

    class ViewHolder(private val binding: ListItemParkEventBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            event: ParkEvent,
            onItemClick: (ParkEvent) -> Unit,
            onImageLoadComplete: (IParkAttraction, Boolean) -> Unit
        ) {
            val resources = binding.root.resources

            // The title is shown when present; a null title falls back to the event name.
            binding.eventName.text = event.title ?: event.name
            binding.eventName.transitionName =
                String.format(resources.getString(R.string.transition_name_title), event.id)

            // reset the image view's bounds before loading the new image
            binding.eventImage.layout(0, 0, 0, 0)
            // The same radius goes to the first and fourth corner arguments, with 0f for the two
            // between them, so only two corners are rounded.
            val cornerRadius = resources.getDimension(R.dimen.list_card_corner)
            binding.eventImage.loadImageWithFallback(
                event.imageUrl,
                cornerRadius,
                0f,
                0f,
                cornerRadius,
                R.drawable.bg_list_item_start_image,
                loadComplete = { onImageLoadComplete(event, it) }
            )

            // A new formatter is built on each bind from DATE_FORMAT, giving an abbreviated month
            // followed by the day of the month.
            val formatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
            binding.eventDates.text =
                if (event.hasSingleDate) {
                    event.startDate?.format(formatter)
                } else {
                    String.format(
                        resources.getString(R.string.guide_range),
                        event.startDate?.format(formatter),
                        event.endDate?.format(formatter)
                    )
                }
            // Both flags are set on every bind, so a recycled row does not keep flags from the
            // previous event.
            binding.todayFlag.isVisible = event.happeningToday
            binding.selectDatesFlag.isVisible = event.isSelectDates
            binding.root.setOnClickListener { onItemClick(event) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListItemParkEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = getItem(position)
        holder.bind(event, onItemClick, onImageLoadComplete)
    }

    companion object {
        /**
         * Pattern shared by every holder bind through the formatter created in bind.
         */
        private const val DATE_FORMAT = "MMM d"
    }
}
