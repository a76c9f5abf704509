/*
 * Shows park catalog items as list rows with thumbnail, name and description, and passes row taps
 * to the caller's callback. ListAdapter diffs each submitted list with DefaultDiffUtil.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the item at that position
 * and the callback to ViewHolder.bind.
 */
package com.belmemex.mobile.my_visit.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.R
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.my_visit.databinding.ListItemCatalogItemBinding

/**
 * The one callback is shared by all rows and receives the bound item, not its position.
 */
class CatalogItemAdapter(private val onItemClick: (ParkCatalogItem) -> Unit) :
    ListAdapter<ParkCatalogItem, CatalogItemAdapter.ViewHolder>(DefaultDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching the row to RecyclerView, while parent still supplies the
        // layout params.
        val binding = ListItemCatalogItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick)
    }

    class ViewHolder(private val binding: ListItemCatalogItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ParkCatalogItem, onItemClick: (ParkCatalogItem) -> Unit) {
            with(binding) {
                val resources = root.resources

                // getDimension returns the corner radius in pixels.
                catalogImage.loadImageWithFallback(
                    url = item.thumbnail,
                    corner = resources.getDimension(R.dimen.small_list_item_corner),
                    loadComplete = {
                        // Show the image only when the callback reports true
                        catalogImage.isVisible = it
                    }
                )
                catalogName.text = item.name
                catalogDescription.text = item.description
                // Setting the listener on each bind makes a recycled row report the item it now
                // shows.
                root.setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }
}
