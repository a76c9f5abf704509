/*
 * Shows feature flags as rows with a name and a switch in a RecyclerView, handing the same checked
 * callback to every holder it creates. setItems replaces the whole list from a map.
 */
package com.belmemex.mobile.debugmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.login.databinding.ListItemFeatureFlagBinding
import kotlin.Pair

class FeatureFlagsAdapter(
    private val onItemChecked: (Pair<String, Boolean>, Boolean) -> Unit
) : RecyclerView.Adapter<FeatureFlagViewHolder>() {
    private val items = mutableListOf<Pair<String, Boolean>>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = FeatureFlagViewHolder(
        ListItemFeatureFlagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onItemChecked
    )

    override fun onBindViewHolder(holder: FeatureFlagViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount() = items.size

    /**
     * All rows are removed and reinserted rather than diffed. For example, replacing three rows
     * with {a=true, b=false} notifies removal of positions 0 to 2, then insertion of 0 to 1.
     */
    fun setItems(newItems: Map<String, Boolean>) {
        // The count is read before clear so that the removal notice covers the old rows.
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
        items.addAll(newItems.toList())
        notifyItemRangeInserted(0, newItems.size)
    }
}
