/*
 * Shows IAddOn items in a RecyclerView, drawing AddOn items as image cards and every other item as
 * a view-all tile. Lists pass through submitList, which drops lists equal to the current one.
 * onBindViewHolder hands each item to ViewHolder.bind with the adapter's width, single-item flag
 * and callbacks. One layout serves both kinds, with bind switching which parts show.
 */
package com.belmemex.mobile.guide.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.util.detail.DetailViewUtils
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.core.util.toIntPx
import com.belmemex.mobile.domain.model.park.AddOn
import com.belmemex.mobile.domain.model.park.IAddOn
import com.belmemex.mobile.guide.databinding.ListItemAddOnsBinding

class EventAddOnsAdapter(
    private val cardWidth: Int,
    private val onItemClick: (ImageView, AddOn) -> Unit,
    private val onViewAllClick: ()-> Unit
) : ListAdapter<IAddOn, EventAddOnsAdapter.ViewHolder>(DefaultDiffUtil()) {
    /**
     * Read only in onBindViewHolder, so a change affects holders bound afterwards, not those
     * already on screen.
     */
    var isSingleItem = false

    override fun submitList(list: MutableList<IAddOn>?) {
        // Prevent identical list from being committed
        if (currentList == list) return

        super.submitList(list)
    }

    class ViewHolder(private val binding: ListItemAddOnsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: IAddOn,
            isSingleItem: Boolean = false,
            cardWidth: Int = 0,
            onItemClick: (ImageView, AddOn) -> Unit,
            onViewAllClick: () -> Unit
        ) {
            if (item is AddOn) {
                // A single item stretches to the parent's width; otherwise each card uses the
                // fixed cardWidth.
                binding.root.layoutParams.width = when (isSingleItem) {
                    true -> ViewGroup.LayoutParams.MATCH_PARENT
                    else -> cardWidth
                }

                toggleViewsForCards(binding, true)

                binding.addOnTitle.text = item.name
                DetailViewUtils.renderImage(item.imageUrl, binding.addOnThumbnail, binding.root.resources, false)

                // Tapping the card or its call-to-action does the same thing: the thumbnail view
                // and the item go to onItemClick.
                binding.root.setOnClickListener {
                    onItemClick(binding.addOnThumbnail, item)
                }

                binding.cta.setOnClickListener {
                    onItemClick(binding.addOnThumbnail, item)
                }
            }
            else {
                // Non-AddOn items get a fixed width from 160f via toIntPx and send taps to
                // onViewAllClick.
                binding.root.layoutParams.width = 160f.toIntPx()
                toggleViewsForCards(binding, false)
                binding.root.apply {
                    setOnClickListener {
                        onViewAllClick()
                    }
                }
            }
        }

        /**
         * Holders are reused between both kinds, so each bind sets all three views, showing the
         * card parts and hiding view-all or the reverse.
         */
        private fun toggleViewsForCards(binding: ListItemAddOnsBinding, isCard: Boolean) {
            binding.constraintLayout.visibility = if (isCard) View.VISIBLE else View.GONE
            binding.addOnThumbnail.visibility = if (isCard) View.VISIBLE else View.GONE
            binding.layoutViewAll.root.visibility = if (isCard) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemAddOnsBinding.inflate(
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
