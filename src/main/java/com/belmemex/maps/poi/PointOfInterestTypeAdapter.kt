/*
 * Renders map filter chips from a ListAdapter list and keeps a separate selection list that
 * decides each chip's colours. A tap toggles that filter in the selection, reports the whole
 * selection through onSelectionChanged and recolours only the tapped row. updateSelected replaces
 * the selection from outside, and the property setter then recolours the rows the RecyclerView
 * currently holds. Membership is tested with contains, so it relies on MapFilterModel equality.
 */
package com.belmemex.maps.poi

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.maps.databinding.ListItemPoiTypeBinding
import com.belmemex.mobile.core.R
import com.belmemex.mobile.core.util.PointOfInterestAssetSet
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.domain.model.park.MapFilterModel
import com.belmemex.mobile.util.ParkEventType
import com.belmemex.mobile.util.PointOfInterestType

class PointOfInterestTypeAdapter(
    private val recyclerView: RecyclerView,
    private val onSelectionChanged: (List<MapFilterModel>) -> Unit,
) : ListAdapter<MapFilterModel, PointOfInterestTypeAdapter.ViewHolder>(DefaultDiffUtil()) {

    /**
     * The setter runs only when the list is reassigned. toggleSelected changes the list in place
     * and so does not trigger updateSelectedStates.
     */
    private var selectedFilters: MutableList<MapFilterModel> = mutableListOf()
        set(value) {
            field = value
            updateSelectedStates()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemPoiTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun updateSelected(submittedFilterSet: Set<MapFilterModel>) {
        // Copying the set into a new list reassigns the property, which refreshes the attached
        // rows.
        selectedFilters = submittedFilterSet.toMutableList()
    }

    private fun toggleSelected(filter: MapFilterModel) {
        if (selectedFilters.contains(filter)) {
            selectedFilters.remove(filter)
        } else {
            selectedFilters.add(filter)
        }
        // The callback receives the adapter's own list object, and later toggles change that
        // object in place.
        onSelectionChanged(selectedFilters)
    }

    // Refreshes the selection look of the rows currently attached to the list
    private fun updateSelectedStates() {
        for (index in currentList.indices) {
            // Rows that are off screen or not laid out yet return null and are skipped. They pick
            // up the selection in bind when they are shown again.
            val holder = recyclerView.findViewHolderForAdapterPosition(index) as? ViewHolder
            holder?.updateSelectionState(getItem(index))
        }
    }

    inner class ViewHolder(private val binding: ListItemPoiTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(filter: MapFilterModel) {
            updateSelectionState(filter)
            // A type that is neither PointOfInterestType nor ParkEventType leaves the name and
            // icon as they are.
            if (filter.type is PointOfInterestType) {
                val type = filter.type
                val resources = binding.root.resources
                val assets = PointOfInterestAssetSet.forType(type)
                // chipRes takes precedence over nameRes when present. A missing iconRes falls back
                // to the star drawable.
                binding.typeName.text = resources.getString(assets.chipRes ?: assets.nameRes)
                binding.typeIcon.setImageResource(assets.iconRes ?: R.drawable.ic_star)
            } else if (filter.type is ParkEventType) {
                binding.typeName.text = filter.eventTypeName
                binding.typeIcon.setImageResource(R.drawable.ic_ticket)
            }

            // The tapped row is recoloured directly, because the in-place toggle does not run the
            // selection setter.
            binding.root.setOnClickListener {
                toggleSelected(filter)
                updateSelectionState(filter)
            }
        }

        /**
         * The two colours swap roles. A selected chip gets a colorPrimary background with white_50
         * text and icon. An unselected chip drops the background tint and uses colorPrimary for
         * its text and icon.
         */
        fun updateSelectionState(filter: MapFilterModel) {
            val selectedColor = ContextCompat.getColor(binding.root.context, R.color.colorPrimary)
            val regularColor = ContextCompat.getColor(binding.root.context, R.color.white_50)
            if (selectedFilters.contains(filter)) {
                binding.root.background.setTint(selectedColor)
                binding.typeName.setTextColor(regularColor)
                binding.typeIcon.imageTintList = ColorStateList.valueOf(regularColor)
            } else {
                binding.root.background.setTintList(null)
                binding.typeName.setTextColor(selectedColor)
                binding.typeIcon.imageTintList = ColorStateList.valueOf(selectedColor)
            }
        }
    }
}
