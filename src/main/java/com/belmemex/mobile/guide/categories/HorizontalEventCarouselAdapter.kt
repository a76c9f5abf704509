/*
 * Binds park events into the cards of a horizontal RecyclerView carousel, and ListAdapter diffs
 * each submitted list through ParkAttractionDiffUtil. onCreateViewHolder inflates the shared
 * attraction item layout. onBindViewHolder hands each item, the adapter's two flags and its two
 * callbacks to ViewHolder.bind. The flags are fixed for the adapter's lifetime: isSingleItem picks
 * full-width or fixed-width cards, and isThisMonth decides whether the subtitle shows dates or
 * today's times. Clicks and image-load results reach the owner only through the callbacks.
 */
package com.belmemex.mobile.guide.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
 * Pattern for abbreviated month and day in the default locale; for example, 5 March formats as
 * "Mar 5" in English.
 */
private const val MONTH_DATE_FORMAT = "MMM d"

/**
 * isSingleItem and isThisMonth are read-only and used on every bind, so switching either behaviour
 * needs a new adapter.
 */
class HorizontalEventCarouselAdapter(
    val isSingleItem: Boolean,
    val isThisMonth: Boolean,
    private val onItemClick: (parkAttraction: IParkAttraction) -> Unit,
    private val onImageLoadComplete: (parkAttraction: IParkAttraction, Boolean) -> Unit,
) : ListAdapter<IParkAttraction, HorizontalEventCarouselAdapter.ViewHolder>(ParkAttractionDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself; passing the
        // parent still gives the root layout params that bind later resizes.
        val binding = ListItemParkAttractionsNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parkAttraction = getItem(position)
        holder.bind(parkAttraction, isSingleItem, isThisMonth, onItemClick, onImageLoadComplete)
    }

    /**
     * A nested, not inner, class, so it cannot read the adapter's fields; bind therefore takes the
     * flags and callbacks as arguments.
     */
    class ViewHolder(
        private val binding: ListItemParkAttractionsNewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            parkAttraction: IParkAttraction,
            isSingleItem: Boolean,
            isThisMonth: Boolean,
            onItemClick: (parkAttraction: IParkAttraction) -> Unit,
            onImageLoadComplete: (parkAttraction: IParkAttraction, Boolean) -> Unit,
        ) {
            binding.apply {
                // Only ParkEvent items are drawn; any other IParkAttraction leaves the recycled
                // views as they were.
                if (parkAttraction is ParkEvent) {
                    val resources = root.resources
                    // Width is set in both branches, so a recycled holder never keeps a width from
                    // an earlier bind; the card and root are always sized together.
                    if (isSingleItem) {
                        cardView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        cardView.layoutParams.width =
                            resources.getDimension(R.dimen.time_based_event_width).toInt()
                        root.layoutParams.width =
                            resources.getDimension(R.dimen.time_based_event_width).toInt()
                    }
                    // Zeroes the root's padding on every bind, so a carousel card takes exactly
                    // the width set above.
                    root.setPadding(0, 0, 0 ,0)
                    // Image height comes from time_based_event_height in both width modes.
                    itemImage.layoutParams.height =
                        resources.getDimension(R.dimen.time_based_event_height)
                            .toInt()

                    // Falls back to name when title is null.
                    itemName.text = parkAttraction.title ?: parkAttraction.name
                    // Builds the title's transition name from the event id.
                    itemName.transitionName = String.format(
                        resources.getString(R.string.transition_name_title),
                        parkAttraction.id
                    )

                    // CENTER_INSIDE scales the image down to fit without cropping; the lambda
                    // forwards the loader's Boolean result together with this event.
                    itemImage.loadImageWithFallback(
                        url = parkAttraction.imageUrl,
                        corner = resources.getDimension(R.dimen.list_card_corner),
                        tint = resources.getColor(R.color.grey_200, null),
                        scaleType = ImageView.ScaleType.CENTER_INSIDE,
                        loadComplete = {
                            onImageLoadComplete(parkAttraction, it)
                        }
                    )
                    // Show today's time range only outside the current-month view and when both times are known
                    if (isThisMonth || parkAttraction.startTimeForToday == null || parkAttraction.endTimeForToday == null) {
                        val formatter = DateTimeFormatter.ofPattern(MONTH_DATE_FORMAT)
                        // A single-date event shows one value: the now text when happeningToday is
                        // true, otherwise the start date, or no text if startDate is null.
                        subText.text = if (parkAttraction.hasSingleDate) {
                            when {
                                parkAttraction.happeningToday -> root.resources.getString(R.string.guide_event_now)
                                else -> parkAttraction.startDate?.format(formatter)
                            }
                        } else {
                            // A multi-day event checks isHappeningToday, a different property from
                            // the single-date branch, to swap the start for the now text; the end
                            // stays a date, e.g. the now text and "Mar 9" fed into guide_range.
                            val startText = when {
                                parkAttraction.isHappeningToday -> root.resources.getString(R.string.guide_event_now)
                                else -> parkAttraction.startDate?.format(formatter)
                            }

                            String.format(
                                root.resources.getString(R.string.guide_range),
                                startText,
                                parkAttraction.endDate?.format(formatter)
                            )
                        }
                    } else {
                        // Today's times go unformatted into the same guide_range string used for
                        // date ranges.
                        subText.text =
                            String.format(
                                root.resources.getString(R.string.guide_range),
                                parkAttraction.startTimeForToday,
                                parkAttraction.endTimeForToday
                            )
                    }

                    // Tags ["Music", "Food"] give "Music • Food"; an empty list hides the row.
                    eventTags.visibility =
                        if (parkAttraction.tags.isEmpty()) View.GONE else View.VISIBLE
                    eventTags.text = parkAttraction.tags.joinToString(" \u2022 ")

                    // The listener is replaced on every bind, so a recycled card always reports
                    // the event it currently shows.
                    root.setOnClickListener { onItemClick(parkAttraction) }
                }
            }
        }
    }
}
