/*
 * Shows park attractions in a diffed RecyclerView list, one row per item, filled by a ViewHolder
 * with name, image, wait time, an optional all-day-dining banner, restaurant hours and secondary
 * info. The adapter keeps the click and image-load callbacks, the banner flag and a mutable
 * zoneId, and hands them to bind on every onBindViewHolder call. A change to zoneId therefore
 * shows only in rows bound after the change. Because RecyclerView reuses holders across items,
 * bind sets most views on every call so that a recycled row does not keep values from its previous
 * item.
 */
package com.belmemex.mobile.guide.categories

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.ui.ForceEllipsizeLayoutListener
import com.belmemex.mobile.core.util.PointOfInterestAssetSet
import com.belmemex.mobile.core.util.diff.ParkAttractionDiffUtil
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemParkAttractionBinding
import java.time.ZoneId

class ParkAttractionListAdapter(
    private val onItemClick: (IParkAttraction) -> Unit,
    private val onImageLoadComplete: (IParkAttraction, Boolean) -> Unit,
    private val adddBannerCardsEnabled: Boolean,
) : ListAdapter<IParkAttraction, ParkAttractionListAdapter.ViewHolder>(
    ParkAttractionDiffUtil()
) {
    /**
     * Read only when a row is bound; setting it does not notify the adapter, so rows already on
     * screen keep the text they were built with until they are rebound.
     */
    var zoneId: ZoneId? = null

    class ViewHolder(private val binding: ListItemParkAttractionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each listener is created per holder and attached once in init, so rebinding the holder
         * to other items reuses the same listeners instead of adding more.
         */
        private val nameLayoutChangeListener = ForceEllipsizeLayoutListener(2)
        private val secondaryInfoLayoutChangeListener =
            ForceEllipsizeLayoutListener(2)

        init {
            binding.itemName.addOnLayoutChangeListener(nameLayoutChangeListener)
            binding.secondaryInfo.addOnLayoutChangeListener(secondaryInfoLayoutChangeListener)
        }

        fun bind(
            item: IParkAttraction,
            zoneId: ZoneId?,
            adddBannerCardsEnabled: Boolean = false,
            onItemClick: (IParkAttraction) -> Unit,
            onImageLoadComplete: (IParkAttraction, Boolean) -> Unit,
        ) {
            val resources = binding.root.resources
            // A ParkEvent shows its title and falls back to its name when the title is null; every
            // other item shows its name.
            binding.itemName.text = if (item is ParkEvent) item.title ?: item.name else item.name
            // The transition name is formatted from the item id, so rows for different ids get
            // different names for shared-element transitions.
            binding.itemName.transitionName =
                String.format(resources.getString(R.string.transition_name_title), item.id)

            binding.itemImage.loadImageWithFallback(
                url = item.imageUrl,
                corner = resources.getDimension(R.dimen.small_list_item_corner),
                tint = resources.getColor(R.color.grey_200, null),
                loadComplete = { onImageLoadComplete(item, it) }
            )

            renderWaitTime(item, resources)
            // When the flag is off the banner's visibility is left untouched, so it keeps whatever
            // the layout or an earlier bind set.
            if (adddBannerCardsEnabled)
                setAdddBannerVisibility(item)
            setRestaurantHours(item)
            binding.secondaryInfo.apply {
                text = item.getSecondaryInfo(
                    zoneId,
                    resources.getString(com.belmemex.maps.R.string.global_no_more_times),
                    resources.getString(com.belmemex.maps.R.string.global_min_height),
                    resources.getString(R.string.event_list_today_label)
                )
                // Only a null result hides the view; an empty string leaves it visible.
                visibility = if (text == null) View.GONE else View.VISIBLE
            }
            // The listener is replaced on each bind, so a recycled row reports its current item
            // rather than an earlier one.
            binding.root.setOnClickListener { onItemClick(item) }
        }

        /**
         * Hides the banner for non points of interest or a null supportsAllDayDining.
         */
        private fun setAdddBannerVisibility(item: IParkAttraction) {
            val poi = item as? PointOfInterest
            // A non-POI item and a POI whose supportsAllDayDining is null both end up as false,
            // which hides the banner.
            val hasSupportedDining = poi?.supportsAllDayDining ?: false
            binding.adddBanner.isVisible = hasSupportedDining
        }

        /**
         * Hours are set only for points of interest; for other items the view is hidden, so a
         * recycled row drops the hours it showed.
         */
        private fun setRestaurantHours(item: IParkAttraction): Unit? {
            binding.restaurantHoursView.isVisible = item is PointOfInterest
            val poi = item as? PointOfInterest ?: return null
            // Returns whatever setHoursFromPointOfInterest returns; bind does not use the result.
            return binding.restaurantHoursView.setHoursFromPointOfInterest(poi, showInfoText = true)
        }

        private fun renderWaitTime(item: IParkAttraction, resources: Resources) {
            val subtitle = if (item is PointOfInterest) {
                // A non-POI item and a POI without a wait time both produce a null subtitle, which
                // hides the wait time view.
                if (item.availability?.waitTime == null) {
                    null
                } else {
                    val waitTime = item.availability?.waitTime
                    // A non-empty status string wins; otherwise the minutes go into
                    // guide_wait_time, so a waitTimeMinutes of 15 yields that template with 15
                    // filled in.
                    when {
                        !waitTime?.status.isNullOrEmpty() -> waitTime?.status
                        waitTime == null -> item.getSubtypeName(resources)
                        else -> {
                            String.format(
                                resources.getString(R.string.guide_wait_time),
                                waitTime.waitTimeMinutes
                            ) ?: item.getSubtypeName(resources)
                        }
                    }
                }
            } else {
                null
            }
            binding.waitTime.text = subtitle
            // Checks for null or empty so that an empty status hides the view instead of leaving a
            // blank gap.
            binding.waitTime.isVisible = !subtitle.isNullOrEmpty()
        }

        private fun PointOfInterest.getSubtypeName(resources: Resources): String? {
            val assetSet = subtype?.let { PointOfInterestAssetSet.forType(it) }
            // The name is left out when the subtype equals the type, when the subtype is null, or
            // when it maps to no known or an UNKNOWN asset set; otherwise the asset set's
            // localized name is used.
            return if (subtype == type || assetSet == null || assetSet == PointOfInterestAssetSet.UNKNOWN) {
                null
            } else {
                resources.getString(assetSet.nameRes)
            }
        }

        companion object {
            private const val DATE_FORMAT = "MMM d"
            private const val SHOW_TIME_FORMAT = "h:mm a"
        }
    }

    /**
     * Inflates with attachToRoot set to false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemParkAttractionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Passes the adapter's current zoneId and callbacks, so each bind uses the values held at
        // that moment.
        holder.bind(item, zoneId, adddBannerCardsEnabled, onItemClick, onImageLoadComplete)
    }
}
