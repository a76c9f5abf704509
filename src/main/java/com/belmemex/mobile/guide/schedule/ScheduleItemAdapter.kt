/*
 * Shows a list of ScheduleItem rows in a RecyclerView, using ScheduleItemDiffUtil so a submitted
 * list updates only the rows that changed. A bind goes from onBindViewHolder to ViewHolder.bind,
 * which picks the branch for the holder's binding type and runs the same helpers in turn: title
 * text and color, then chevron, then image and click handling. Only the newer layout also runs the
 * book button step, which must come after the chevron step because it can hide the chevron again.
 * The click and image load callbacks given to the constructor are passed through bind down to
 * setImage.
 */
package com.belmemex.mobile.guide.schedule

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belmemex.mobile.core.ui.ForceEllipsizeLayoutListener
import com.belmemex.mobile.core.util.grayOut
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.core.util.resetGray
import com.belmemex.mobile.core.util.diff.ScheduleItemDiffUtil
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkHoursAttraction
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemScheduleItemBinding
import com.belmemex.mobile.guide.databinding.ListItemScheduleItemNewBinding

class ScheduleItemAdapter(
    private val onItemClick: (ScheduleItem) -> Unit,
    private val onImageLoadComplete: (attraction: IParkAttraction, success: Boolean) -> Unit
) :
    ListAdapter<ScheduleItem, ScheduleItemAdapter.ViewHolder>(ScheduleItemDiffUtil()) {

    /**
     * Every holder is built from the newer layout, so the book button step in bind runs for
     * holders created here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemScheduleItemNewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick, onImageLoadComplete)
    }

    /**
     * binding is kept as the general ViewBinding type and checked with when on each use; a binding
     * of neither schedule layout gets no listener and no content.
     */
    inner class ViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One listener per holder, created with 3, stays attached to the name view for the life of
         * the holder.
         */
        private val nameLayoutChangeListener = ForceEllipsizeLayoutListener(3)

        /**
         * The listener is added here once rather than in bind, so rebinding a recycled holder does
         * not stack extra listeners on the name view.
         */
        init {
            when (binding) {
                is ListItemScheduleItemNewBinding -> {
                    binding.name.addOnLayoutChangeListener(nameLayoutChangeListener)
                }
                is ListItemScheduleItemBinding -> {
                    binding.name.addOnLayoutChangeListener(nameLayoutChangeListener)
                }
            }
        }

        fun bind(
            scheduleItem: ScheduleItem,
            onItemClick: (ScheduleItem) -> Unit,
            onImageLoadComplete: (IParkAttraction, Boolean) -> Unit
        ) {
            val attraction = scheduleItem.attraction
            val resources = binding.root.resources
            // Computed once and shared by the chevron and image steps, which both treat park items
            // as rows that do not open.
            val isParkItem = scheduleItem.isParkItem()
            when (binding) {
                is ListItemScheduleItemNewBinding -> {
                    setName(
                        attraction,
                        resources,
                        scheduleItem,
                        binding.name
                    )

                    setChevronVisibility(
                        isParkItem,
                        scheduleItem,
                        binding.chevron
                    )

                    setImage(
                        isParkItem,
                        attraction,
                        scheduleItem,
                        resources,
                        binding,
                        onImageLoadComplete,
                        onItemClick,
                        binding.image
                    )

                    // Runs after setChevronVisibility so that, for a ticketed item not yet
                    // started, hiding the chevron here wins.
                    setBookButtonVisibility(scheduleItem, this)
                }

                is ListItemScheduleItemBinding -> {
                    setName(
                        attraction,
                        resources,
                        scheduleItem,
                        binding.name
                    )

                    setChevronVisibility(
                        isParkItem,
                        scheduleItem,
                        binding.chevron
                    )

                    setImage(
                        isParkItem,
                        attraction,
                        scheduleItem,
                        resources,
                        binding,
                        onImageLoadComplete,
                        onItemClick,
                        binding.image
                    )
                }
            }

        }

        /**
         * Text comes from the attraction's type first: park open and close entries get fixed
         * labels, an event uses its title or, when that is null, its name, and anything else,
         * including a null attraction, uses the item's name.
         */
        private fun setName(
            attraction: IParkAttraction?,
            resources: Resources,
            item: ScheduleItem,
            view: TextView
        ) {
            view.text = when (attraction) {
                is ParkHoursAttraction.ParkOpen -> resources.getString(R.string.schedule_park_opens_label)
                is ParkHoursAttraction.ParkClose -> resources.getString(R.string.schedule_park_closes_label)
                is ParkEvent -> attraction.title ?: attraction.name
                else -> item.name
            }
            // The title view gets a transition name built from the shared format string and
            // itemId, so rows with different ids get different names.
            view.transitionName = String.format(
                resources.getString(R.string.transition_name_title),
                item.itemId
            )
            // Gray text marks an item that is over: an event that has started, or a park open or
            // close entry whose status is elapsed; for example, a ParkOpen entry with an elapsed
            // status is gray even though it is not an event.
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (
                        item.isEventStarted()
                        || (attraction is ParkHoursAttraction.ParkOpen && attraction.status.isElapsed())
                        || (attraction is ParkHoursAttraction.ParkClose && attraction.status.isElapsed())
                    ) {
                        R.color.schedule_disabled_text
                    } else {
                        R.color.black
                    }
                )
            )
        }

        private fun setChevronVisibility(
            isParkItem: Boolean,
            item: ScheduleItem,
            view: ImageView
        ) {
            // Park items and started events do not open on tap, so they show no chevron; both
            // states are set here so a recycled view is reset.
            view.visibility = if (isParkItem || item.isEventStarted()) View.GONE else View.VISIBLE
        }

        /**
         * Only the newer layout has a book button; for the older layout both casts give null and
         * nothing changes.
         */
        private fun setBookButtonVisibility(
            item: ScheduleItem,
            holder: ViewHolder
        ) {
            // A ticketed item that has not started shows the book button in place of the chevron;
            // in every other case the book button is hidden so a recycled row does not keep it.
            if (item.isTicketedItem() && !item.isEventStarted()) {
                (holder.binding as? ListItemScheduleItemNewBinding)?.let {
                    it.bookButton.visibility = View.VISIBLE
                    it.chevron.visibility = View.GONE
                }
            } else {
                (holder.binding as? ListItemScheduleItemNewBinding)?.bookButton?.visibility = View.GONE
            }
        }

        /**
         * The image view is made visible on every bind and loaded through loadImageWithFallback
         * with the small list item corner size; once loading ends, the callback reports the result
         * for a non-null attraction and then sets the gray state.
         */
        private fun setImage(
            isParkItem: Boolean,
            attraction: IParkAttraction?,
            item: ScheduleItem,
            resources: Resources,
            binding: ViewBinding,
            onImageLoadComplete: (IParkAttraction, Boolean) -> Unit,
            onItemClick: (ScheduleItem) -> Unit,
            view: ImageView
        ) {
            view.visibility = View.VISIBLE
            view.loadImageWithFallback(
                url = if (isParkItem && attraction !is ParkHoursAttraction.ParkOpen) {
                    item.closedImageUrl
                } else {
                    item.imageUrl
                },
                corner = resources.getDimension(R.dimen.small_list_item_corner)
            ) { success ->
                item.attraction?.let { onImageLoadComplete(it, success) }
                // Started events are grayed once loading ends; the reset branch clears gray left
                // over from a recycled row.
                if (item.isEventStarted()) {
                    view.grayOut()
                } else {
                    view.resetGray()
                }
            }
            // setOnClickListener also makes the root clickable, so only non-park items that have
            // not started open on tap.
            if (!isParkItem && !item.isEventStarted()) {
                binding.root.setOnClickListener {
                    onItemClick(item)
                }
            } else {
                // A recycled root may still carry a listener from an earlier item, so it is made
                // unclickable explicitly for park items and started events.
                binding.root.isClickable = false
            }
        }

    }
}
