/*
 * Item callback for ScheduleItem lists.
 */
package com.belmemex.mobile.core.util.diff

import androidx.recyclerview.widget.DiffUtil
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem

/**
 * Schedule rows are the same item when their id and start time match (one attraction can appear
 * at several times); contents also compare the park and the attraction behind the row, which the
 * data class equality leaves out.
 */
class ScheduleItemDiffUtil : DiffUtil.ItemCallback<ScheduleItem>() {
    /**
     * Example: one itemId at 10:00 and at 14:00 gives two rows, and moving a row's start time
     * reads as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: ScheduleItem, newItem: ScheduleItem): Boolean =
        oldItem.itemId == newItem.itemId && oldItem.startTime == newItem.startTime

    /**
     * parkId and attraction are compared only when == holds; a mismatch in either rebinds the row.
     */
    override fun areContentsTheSame(oldItem: ScheduleItem, newItem: ScheduleItem): Boolean =
        oldItem == newItem && oldItem.parkId == newItem.parkId && oldItem.attraction == newItem.attraction
}
