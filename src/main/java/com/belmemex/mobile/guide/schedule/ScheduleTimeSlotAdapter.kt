/*
 * Shows schedule time slots, each one a time label above a nested list of its ScheduleItem rows
 * drawn by a fresh ScheduleItemAdapter. The park's zone, set through setParkZoneId, places each
 * slot's time in the park's time zone. That zoned time decides whether the label is gray and is
 * stamped as startTime on every nested item. The item click and image load callbacks given to the
 * constructor go into each nested adapter. nextNonExpiredIndex gives the first slot not within
 * event expiry, and ScheduleTimeSlotItemDecoration uses it to place its divider.
 */
package com.belmemex.mobile.guide.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.belmemex.mobile.domain.interactor.parks.time.isWithinEventExpiry
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ScheduleTimeSlot
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemScheduleTimeslotBinding
import com.belmemex.mobile.guide.databinding.ListItemScheduleTimeslotNewBinding
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Pattern for the slot label; in an English locale, 9:05 in the evening formats as "9:05 PM", and
 * bind then turns the space into a line break.
 */
private const val TIME_FORMAT = "h:mm a"

class ScheduleTimeSlotAdapter(
    private val onItemClick: (ScheduleItem) -> Unit,
    private val onImageLoadComplete: (attraction: IParkAttraction, success: Boolean) -> Unit
) :
    ListAdapter<ScheduleTimeSlot, ScheduleTimeSlotAdapter.ViewHolder>(
        ScheduleTimeSlotDiffUtil()
    ) {

    /**
     * Null until setParkZoneId is called; bind and nextNonExpiredIndex pass it to atZone, which
     * needs a zone, so it must be set before slots are bound or read.
     */
    private var parkZoneId: ZoneId? = null

    fun setParkZoneId(parkZoneId: ZoneId) {
        this.parkZoneId = parkZoneId
        // Every slot is rebound, because both the gray state and each nested item's startTime
        // depend on the zone.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemScheduleTimeslotNewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick, onImageLoadComplete)
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ScheduleTimeSlot,
            onItemClick: (ScheduleItem) -> Unit,
            onImageLoadComplete: (IParkAttraction, Boolean) -> Unit
        ) {
            val formatter = DateTimeFormatter.ofPattern(TIME_FORMAT)
            // A new nested adapter is made on each bind and replaces whatever adapter the inner
            // list had, so rows from the slot bound before are not reused.
            val scheduleAdapter = ScheduleItemAdapter(onItemClick, onImageLoadComplete)

            when (binding) {
                is ListItemScheduleTimeslotNewBinding -> {
                    with(binding.time) {
                        // Time and AM/PM marker on separate lines
                        text = formatter.format(item.time).replace(" ", "\n")
                        // Slot times for which isWithinEventExpiry holds in the park zone are
                        // drawn gray.
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                if (item.time.atZone(parkZoneId)
                                        .isWithinEventExpiry()
                                ) {
                                    R.color.schedule_disabled_text
                                } else {
                                    R.color.black
                                }
                            )
                        )
                    }
                    with(binding.items) {
                        // The decoration is built on every bind but added only while the inner
                        // list has none, so a recycled holder keeps a single divider instead of
                        // gaining one per bind.
                        val decoration = MaterialDividerItemDecoration(
                            context,
                            MaterialDividerItemDecoration.VERTICAL
                        )
                        decoration.dividerColor =
                            ContextCompat.getColor(
                                context,
                                R.color.schedule_item_divider_color
                            )
                        // Thickness in pixels.
                        decoration.dividerThickness = 4
                        if (itemDecorationCount == 0) {
                            addItemDecoration(decoration)
                        }
                        adapter = scheduleAdapter
                    }
                }
                is ListItemScheduleTimeslotBinding -> {
                    binding.time.text =
                        formatter.format(item.time).replace(" ", "\n")
                    binding.items.adapter = scheduleAdapter
                }
            }


            // Each item is copied with startTime set to the slot's time as an instant in the park
            // zone, so every item under a 9:00 slot gets that same moment.
            scheduleAdapter.submitList(
                item.items.map { brandedSchedule ->
                    brandedSchedule.copy(
                        startTime = item.time.atZone(parkZoneId).toInstant()
                    ).apply {
                        // attraction and parkId are set again on the copy; copy carries only
                        // primary constructor properties, so this keeps them however they are
                        // declared.
                        attraction = brandedSchedule.attraction
                        parkId = brandedSchedule.parkId
                    }
                }
            )
        }
    }

    class ScheduleTimeSlotDiffUtil : DiffUtil.ItemCallback<ScheduleTimeSlot>() {
        override fun areItemsTheSame(
            oldItem: ScheduleTimeSlot,
            newItem: ScheduleTimeSlot
        ): Boolean {
            // Identity comparison: a newly built slot with the same time counts as a different
            // item, so it is removed and reinserted rather than changed in place.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: ScheduleTimeSlot,
            newItem: ScheduleTimeSlot
        ): Boolean {
            // Contents match only when the times are equal and the item lists match in order.
            return oldItem.time == newItem.time && contentEquals(oldItem.items, newItem.items)
        }

        private fun contentEquals(
            list1: List<ScheduleItem>,
            list2: List<ScheduleItem>
        ): Boolean {
            // Lists of different sizes never match; lists of equal size are compared pair by pair
            // with ==, so [a, b] and [a, c] differ at the second pair.
            return if (list1.size == list2.size) {
                list1.zip(list2).all {
                    it.first == it.second
                }
            } else {
                false
            }
        }

    }

    /**
     * Scans the slots in order and returns the first whose time in the park zone is not within
     * event expiry; returns 0 when there are no slots or every slot is within expiry.
     */
    val nextNonExpiredIndex: Int
        get() {
            (0 until itemCount).forEach {
                val item = getItem(it) ?: return@forEach
                val zonedTime = item.time.atZone(parkZoneId)
                if (!zonedTime.isWithinEventExpiry()) {
                    return it
                }
            }
            return 0
        }

}
