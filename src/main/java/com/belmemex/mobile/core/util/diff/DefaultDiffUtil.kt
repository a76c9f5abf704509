/*
 * Item callback for lists whose items have no separate id.
 */
package com.belmemex.mobile.core.util.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.belmemex.mobile.util.Equatable

/**
 * Compares list items by their own equality: an item that equals its old self is the same item
 * with the same contents.
 */
open class DefaultDiffUtil<T : Equatable> : DiffUtil.ItemCallback<T>() {
    /**
     * An edited item counts as a new one, so its row is removed and reinserted rather than
     * rebound.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
