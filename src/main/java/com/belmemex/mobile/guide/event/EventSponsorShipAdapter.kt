/*
 * Shows logo URL strings in a RecyclerView, with each row inflated from ListItemSponsorBinding and
 * filled by DetailViewUtils.renderImage. Lists submitted to this ListAdapter are diffed with
 * SponsorDiffUtil, which compares the strings by value. Resubmitting the same URLs in the same
 * order therefore produces no change events.
 */
package com.belmemex.mobile.guide.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.util.detail.DetailViewUtils
import com.belmemex.mobile.guide.databinding.ListItemSponsorBinding

/**
 * The sponsor logos of an event, one image per logo URL.
 */
class EventSponsorShipAdapter :
    ListAdapter<String, EventSponsorShipAdapter.ViewHolder>(SponsorDiffUtil()) {

    /**
     * A logo is the same item, with the same contents, when its URL is equal.
     */
    class SponsorDiffUtil : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }

    class ViewHolder(private val binding: ListItemSponsorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(logoUrl: String) {
            // Resources come from the row's own root view, so the image helper resolves them
            // against the inflated row's context.
            DetailViewUtils.renderImage(logoUrl, binding.sponsorLogo, binding.root.resources, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed so the item layout's params are applied, but attachToRoot is false
        // because RecyclerView adds the row view itself.
        val binding = ListItemSponsorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem indexes the list most recently applied by the ListAdapter, so position refers to
        // the current diffed snapshot.
        holder.bind(getItem(position))
    }
}
