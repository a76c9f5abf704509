/*
 * Shows account menu items in a RecyclerView by inflating a setting row for each item and giving
 * every holder the click callback. submitList replaces the whole list and redraws.
 */
package com.belmemex.mobile.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.login.databinding.ListItemSettingBinding

class AccountDetailsAdapter(
    private val onClick: ((AccountDetailItem) -> Unit)
) : RecyclerView.Adapter<AccountDetailViewHolder>() {

    private var detailItems = listOf<AccountDetailItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountDetailViewHolder {
        return AccountDetailViewHolder(
                ListItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClick
        )
    }

    override fun onBindViewHolder(holder: AccountDetailViewHolder, position: Int) {
        holder.bind(detailItems[position])
    }

    override fun getItemCount(): Int = detailItems.size

    fun submitList(detailItems: List<AccountDetailItem>) {
        this.detailItems = detailItems
        // This does no diffing, so every visible row rebinds even when only one entry changed.
        notifyDataSetChanged()
    }
}
