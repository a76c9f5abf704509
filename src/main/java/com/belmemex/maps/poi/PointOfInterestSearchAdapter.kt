/*
 * Shows search results for points of interest as data-bound rows. setItems replaces the whole
 * backing list and redraws every row, onBindViewHolder fills a row from the item at its position,
 * and a tap hands that item back through onItemClick. getItem offers a bounds-checked lookup into
 * the same list.
 */
package com.belmemex.maps.poi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.maps.R
import com.belmemex.maps.binding.BindingViewHolder
import com.belmemex.maps.databinding.PoiSearchListItemBinding
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.domain.model.park.PointOfInterest

class PointOfInterestSearchAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (PointOfInterest) -> Unit,
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Owned by the adapter. setItems copies the caller's elements into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private val items = ArrayList<PointOfInterest>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The cast expects poi_search_list_item to inflate to PoiSearchListItemBinding, and
        // onBindViewHolder repeats the same cast on holder.binding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.poi_search_list_item, parent, false) as PoiSearchListItemBinding
        binding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val poi = items[position]
        val binding = holder.binding as PoiSearchListItemBinding
        binding.poi = poi

        val cornerRadius = binding.root.resources.getDimension(R.dimen.small_list_item_corner)
        binding.poiImage.loadImageWithFallback(poi.imageUrl, cornerRadius)

        // The listener is set again on each bind, so a recycled row reports the item it now shows.
        binding.root.setOnClickListener {
            onItemClick(poi)
        }

        // Applies the new poi variable now rather than on the next frame, so the row is measured
        // with its content.
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Null just empties the list. No diff is computed, so every row is rebound.
     */
    fun setItems(items: List<PointOfInterest>?) {
        this.items.clear()
        items?.also { this.items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for a position outside 0 until size, for example -1 or size
     * itself.
     */
    fun getItem(position: Int): PointOfInterest? {
        return if (position >= items.size || position < 0) {
            null
        } else {
            items[position]
        }
    }
}
