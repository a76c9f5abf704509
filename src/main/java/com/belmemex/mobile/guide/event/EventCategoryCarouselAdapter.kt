/*
 * Shows IParkAttraction items in a RecyclerView, drawing each PointOfInterest as an image card
 * with its name and an optional next time, and each ViewAllPOI as a view-all card. submitList
 * drops lists equal to the current one and lets ListAdapter diff the rest. onBindViewHolder passes
 * each item, with the adapter's width, single-item flag and callbacks, to ViewHolder.bind. Both
 * kinds share one layout whose parts bind shows or hides.
 */
package com.belmemex.mobile.guide.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.ViewAllPOI
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemEventPageCarouselBinding
import java.time.format.DateTimeFormatter

class EventCategoryCarouselAdapter(
    private val cardWidth: Int,
    private val onItemClick: (PointOfInterest) -> Unit,
    private val onViewAllClick: ()-> Unit
    ) : ListAdapter<IParkAttraction, EventCategoryCarouselAdapter.ViewHolder>(
    DefaultDiffUtil()
) {
    /**
     * Only read when a holder is bound; holders already shown keep the width from their last bind.
     */
    var isSingleItem = false

    override fun submitList(list: MutableList<IParkAttraction>?) {
        // Prevent identical list from being committed
        if (currentList == list) return

        super.submitList(list)
    }

    class ViewHolder(private val binding: ListItemEventPageCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IParkAttraction, isSingleItem: Boolean = false, cardWidth: Int = 0, onItemClick: (PointOfInterest) -> Unit, onViewAllClick: () -> Unit) {
            if (item is PointOfInterest) {
                binding.carouselCardBGImage.layoutParams.width = when (isSingleItem) {
                    true -> ViewGroup.LayoutParams.MATCH_PARENT
                    else -> cardWidth
                }

                // The background image and the card root get the same width: MATCH_PARENT for a
                // single item, else cardWidth.
                binding.root.layoutParams.width = when (isSingleItem) {
                    true -> ViewGroup.LayoutParams.MATCH_PARENT
                    else -> cardWidth
                }

                // Runs before the next-time check, because it makes subtext visible and the check
                // below may then hide it.
                toggleViewsForCards(binding, true)

                // Unpadded clock hour, minutes and AM/PM marker in the default locale, so 14:05
                // gives 2:05PM and 09:30 gives 9:30AM.
                val hourFormatter = DateTimeFormatter.ofPattern("h:mma")

                binding.carouselCardBGImage.loadImageWithFallback(item.imageUrl)
                binding.title.text = item.name
                if (item.showNextTime) {
                    // The formatted time fills the global_next_time_template string; nextTime must
                    // carry hour and minute fields or format throws.
                    binding.subtext.text = binding.root.context.getString(R.string.global_next_time_template, hourFormatter.format(item.nextTime))
                    binding.subtext.visibility = View.VISIBLE
                } else {
                    binding.subtext.visibility = View.GONE
                }

                // Passes the whole PointOfInterest to onItemClick, with no view.
                binding.root.setOnClickListener {
                    onItemClick(item)
                }
            }
            else if(item is ViewAllPOI) {
                toggleViewsForCards(binding, false)
                binding.root.apply {
                    // The root is a card view, so the view-all card takes the view_all_bg colour
                    // as its background.
                    setCardBackgroundColor(ContextCompat.getColor(context, R.color.view_all_bg))

                    setOnClickListener {
                        onViewAllClick()
                    }
                }
            }
        }

        /**
         * Sets all four views on every call, since holders are recycled between card and view-all
         * items.
         */
        private fun toggleViewsForCards(binding: ListItemEventPageCarouselBinding, isCard: Boolean) {
            binding.carouselCardBGImage.visibility = if (isCard) View.VISIBLE else View.GONE
            binding.title.visibility = if (isCard) View.VISIBLE else View.GONE
            binding.subtext.visibility = if (isCard) View.VISIBLE else View.GONE
            binding.viewAll.visibility = if (isCard) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemEventPageCarouselBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder) {
            bind(item, isSingleItem, cardWidth, onItemClick, onViewAllClick)
        }
    }
}
