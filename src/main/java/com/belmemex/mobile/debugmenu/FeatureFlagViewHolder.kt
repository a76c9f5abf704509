package com.belmemex.mobile.debugmenu

import com.belmemex.mobile.core.base.list.BaseViewHolder
import com.belmemex.mobile.login.databinding.ListItemFeatureFlagBinding
import kotlin.Pair

class FeatureFlagViewHolder(
    private val binding: ListItemFeatureFlagBinding,
    private val onItemChecked: (Pair<String, Boolean>, Boolean) -> Unit
) : BaseViewHolder(binding.root) {
    fun bind(flag: Pair<String, Boolean>) {
        binding.itemTitle.text = flag.first
        binding.itemSwitch.setOnCheckedChangeListener(null)
        binding.itemSwitch.isChecked = flag.second
        // The listener is replaced on every bind so a recycled view reports the current flag. It
        // is cleared before isChecked is set, so setting the value does not fire the previous listener.
        binding.itemSwitch.setOnCheckedChangeListener { _, isChecked ->
            onItemChecked.invoke(flag, isChecked)
        }
    }
}
