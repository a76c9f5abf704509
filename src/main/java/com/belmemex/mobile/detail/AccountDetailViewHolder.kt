package com.belmemex.mobile.detail

import com.belmemex.mobile.core.base.list.BaseViewHolder
import com.belmemex.mobile.login.databinding.ListItemSettingBinding

/**
 * Draws one settings row from an AccountDetailItem and reports taps on the whole row back through
 * the supplied callback.
 */
class AccountDetailViewHolder(
    private val binding: ListItemSettingBinding,
    private val onClick: (AccountDetailItem) -> Unit
) : BaseViewHolder(binding.root) {

    fun bind(accountDetailItem: AccountDetailItem) {
        binding.itemIcon.setImageResource(accountDetailItem.iconResource)
        binding.itemTitle.setText(accountDetailItem.titleResource)
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        binding.root.setOnClickListener {
            onClick(accountDetailItem)
        }
    }
}
