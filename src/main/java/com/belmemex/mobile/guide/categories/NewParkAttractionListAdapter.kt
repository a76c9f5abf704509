/*
 * Binds park events into a list of cards, and ListAdapter diffs each submitted list through
 * ParkAttractionDiffUtil. It uses the same item layout as the carousel adapter but leaves widths,
 * padding and image height as the layout sets them. Its subtitle always shows dates, never today's
 * times or a now label. onBindViewHolder passes each item and the owner's two callbacks to
 * ViewHolder.bind, which sends clicks and image-load results back through them.
 */
package com.belmemex.mobile.guide.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.util.diff.ParkAttractionDiffUtil
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemParkAttractionsNewBinding
import java.time.format.DateTimeFormatter

/**
 * Same month-and-day pattern as the carousel, e.g. "Mar 5".
 */
private const val MONTH_DATE_FORMAT = "MMM d"

class NewParkAttractionListAdapter(
    private val onItemClick: (parkAttraction: IParkAttraction) -> Unit,
    private val onImageLoadComplete: (parkAttraction: IParkAttraction, Boolean) -> Unit,
) : ListAdapter<IParkAttraction, NewParkAttractionListAdapter.ViewHolder>(ParkAttractionDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ListItemParkAttractionsNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parkAttraction = getItem(position)
        holder.bind(parkAttraction, onItemClick, onImageLoadComplete)
    }

    /**
     * A nested class, so the callbacks come in as bind arguments rather than from adapter fields.
     */
    class ViewHolder(
        private val binding: ListItemParkAttractionsNewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            parkAttraction: IParkAttraction,
            onItemClick: (parkAttraction: IParkAttraction) -> Unit,
            onImageLoadComplete: (parkAttraction: IParkAttraction, Boolean) -> Unit,
        ) {
            binding.apply {
                // Only ParkEvent items are drawn; other attractions leave the recycled views
                // unchanged.
                if (parkAttraction is ParkEvent) {
                    val resources = root.resources
                    // Title falls back to name when null; the transition name is built from the
                    // event id.
                    itemName.text = parkAttraction.title ?: parkAttraction.name
                    itemName.transitionName = String.format(
                        resources.getString(R.string.transition_name_title),
                        parkAttraction.id
                    )

                    // Uses the small_list_item_corner radius and passes no scaleType; the lambda
                    // sends the loader's Boolean result back with this event.
                    itemImage.loadImageWithFallback(
                        url = parkAttraction.imageUrl,
                        corner = resources.getDimension(R.dimen.small_list_item_corner),
                        tint = resources.getColor(R.color.grey_200, null),
                        loadComplete = {
                            onImageLoadComplete(parkAttraction, it)
                        }
                    )
                    val formatter = DateTimeFormatter.ofPattern(MONTH_DATE_FORMAT)
                    // One date gives just the start, e.g. "Mar 5"; a range sends the formatted
                    // start and end, e.g. "Mar 5" and "Mar 9", into guide_range.
                    subText.text = if (parkAttraction.hasSingleDate) {
                        parkAttraction.startDate?.format(formatter)
                    } else {
                        String.format(
                            root.resources.getString(R.string.guide_range),
                            parkAttraction.startDate?.format(formatter),
                            parkAttraction.endDate?.format(formatter)
                        )
                    }

                    // Tags ["Music", "Food"] give "Music • Food"; an empty list hides the row.
                    eventTags.visibility =
                        if (parkAttraction.tags.isEmpty()) View.GONE else View.VISIBLE
                    eventTags.text = parkAttraction.tags.joinToString(" \u2022 ")

                    // Replaced on each bind, so a recycled card reports the event it now shows.
                    root.setOnClickListener { onItemClick(parkAttraction) }
                }
            }
        }
    }
}
