/*
 * Shows a list of (sense, level) pairs in a RecyclerView, one row per pair. Each row shows an icon
 * and a label chosen from the Sense value, with the level shown as a whole number. When a new list
 * is submitted, ListAdapter compares it with the old one using SensoryLevelPairDiffUtil.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder fills it through
 * ViewHolder.bind.
 */
package com.belmemex.maps.poi.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.maps.R
import com.belmemex.maps.databinding.ListItemSensoryLevelBinding

class SensoryLevelAdapter :
    ListAdapter<Pair<SensoryLevelAdapter.Sense, Float>, SensoryLevelAdapter.ViewHolder>(
        SensoryLevelPairDiffUtil()
    ) {

    enum class Sense(@StringRes val nameRes: Int) {
        TOUCH(R.string.poi_detail_sensory_level_touch),
        TASTE(R.string.poi_detail_sensory_level_taste),
        SOUND(R.string.poi_detail_sensory_level_sound),
        SMELL(R.string.poi_detail_sensory_level_smell),
        SIGHT(R.string.poi_detail_sensory_level_sight),
    }

    class SensoryLevelPairDiffUtil : DiffUtil.ItemCallback<Pair<Sense, Float>>() {
        override fun areItemsTheSame(oldItem: Pair<Sense, Float>, newItem: Pair<Sense, Float>): Boolean {
            // Compares by reference, so only the same Pair instance counts as the same item. An
            // equal pair in a newly built list is handled as a removal plus an insertion.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: Pair<Sense, Float>, newItem: Pair<Sense, Float>): Boolean {
            // Compares both parts by value, and the Float comparison is exact, so 2.0 and 2.0001
            // count as different contents.
            return oldItem.first == newItem.first && oldItem.second == newItem.second
        }
    }

    class ViewHolder(val binding: ListItemSensoryLevelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(sensoryLevel: Pair<Sense, Float>) {
            binding.sensoryIcon.setImageResource(
                when (sensoryLevel.first) {
                    Sense.SIGHT -> R.drawable.ic_sense_sight
                    Sense.TOUCH -> R.drawable.ic_sense_touch
                    Sense.SMELL -> R.drawable.ic_sense_smell
                    Sense.SOUND -> R.drawable.ic_sense_sound
                    Sense.TASTE -> R.drawable.ic_sense_taste
                }
            )
            binding.sensoryLabel.setText(sensoryLevel.first.nameRes)
            // toInt drops the fraction, rounding toward zero, so 3.9 is shown as 3 and -0.5 as 0.
            binding.sensoryValue.setText(sensoryLevel.second.toInt().toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with attachToParent set to false because RecyclerView attaches it to
        // the parent itself.
        return ViewHolder(
            ListItemSensoryLevelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
