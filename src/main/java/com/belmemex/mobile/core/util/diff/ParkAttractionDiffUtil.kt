/*
 * Diffs mixed lists of IParkAttraction, whose implementations can share id values.
 */
package com.belmemex.mobile.core.util.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.belmemex.mobile.domain.model.park.IParkAttraction

/**
 * Points of interest and events are the same item when their kind and id match, so an item whose
 * details changed is rebound in place instead of being removed and added again.
 */
class ParkAttractionDiffUtil : DiffUtil.ItemCallback<IParkAttraction>() {
    /**
     * Comparing runtime classes first keeps a point of interest and an event with the same id from
     * being matched as one item.
     */
    override fun areItemsTheSame(oldItem: IParkAttraction, newItem: IParkAttraction): Boolean =
        oldItem::class == newItem::class && oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: IParkAttraction, newItem: IParkAttraction): Boolean =
        oldItem == newItem
}
