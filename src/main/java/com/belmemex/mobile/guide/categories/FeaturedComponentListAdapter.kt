package com.belmemex.mobile.guide.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.util.diff.ParkAttractionDiffUtil
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemFeaturedComponentBinding
import java.time.format.DateTimeFormatter

/**
 * Produces a short month and day without a year, for example "May 26". The month name follows the
 * default locale.
 */
private const val DATE_FORMAT = "MMM d"

/**
 * Adapter used for the parent [RecyclerView] on the Guide to display Featured Event Component.
 * @param onItemClick - a function that accepts an [IParkAttraction] as an argument.
 * Expected to be set by the owner of the adapter as a way to determine an [IParkAttraction] being clicked.
 */
class FeaturedComponentListAdapter(
    private val onItemClick: (IParkAttraction) -> Unit
) : ListAdapter<IParkAttraction, FeaturedComponentListAdapter.ViewHolder>(ParkAttractionDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemFeaturedComponentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick)
    }

    /**
     * Nested class that assigns the [IParkAttraction] name and details to the designated views.
     * @param binding The [ListItemFeaturedComponentBinding] that inflates the view.
     */
    class ViewHolder(private val binding: ListItemFeaturedComponentBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Class method that assigns the designated views to the designated [IParkAttraction.getName].
         * Only [ParkEvent] items are bound.
         * @param item The [IParkAttraction] that is used to assign views.
         * @param onItemClick - a function that accepts an [IParkAttraction] as an argument.
         * This is for handling ParkEvent item clicked.
         */
        fun bind(item: IParkAttraction, onItemClick: (IParkAttraction) -> Unit) {
            // Items that are not ParkEvent keep whatever the recycled view last showed, including
            // its click listener.
            when (item) {
                is ParkEvent -> {
                    binding.apply {
                        eventImage.loadImageWithFallback(item.imageUrl)
                        eventTitle.text = item.name
                        featuredImage.loadImageWithFallback(item.featuredImage)

                        // The formatter is rebuilt on every bind. It is immutable, so it could be
                        // shared.
                        val dateFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT)

                        // A null startDate (or endDate) is passed to String.format as null, which
                        // prints "null" for that position in the range string. A single-date event
                        // with a null start gets no date text.
                        eventDates.text = if (item.hasSingleDate) {
                            // "May 26"
                            item.startDate?.format(dateFormatter)
                        } else {
                            // Start and end dates formatted into the range string
                            String.format(
                                root.resources.getString(R.string.guide_range),
                                item.startDate?.format(dateFormatter),
                                item.endDate?.format(dateFormatter),
                            )
                        }

                        // Tags are separated by a bullet surrounded by spaces, for example "Shows
                        // • Family". An empty tag list produces an empty string.
                        eventTags.text = item.tags.joinToString(separator = " \u2022 ")

                        root.setOnClickListener { onItemClick(item) }
                    }
                }
            }
        }
    }
}
