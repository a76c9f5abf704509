/*
 * Renders a category's points of interest as list cards. Each card uses one layout, chosen once
 * from the category type. The adapter passes each item and the four callbacks to ViewHolder.bind.
 * Bind fills the title, image, wait time and secondary info, and the call-to-action buttons. Views
 * are found by id on every bind and skipped when missing, so one holder works with all the card
 * layouts. Because holders are recycled, each bind sets visibility explicitly instead of relying
 * on the inflated defaults.
 */
package com.belmemex.mobile.guide.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belmemex.mobile.core.ui.ForceEllipsizeLayoutListener
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView
import com.belmemex.mobile.core.util.PointOfInterestAssetSet
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.util.PointOfInterestType
import com.belmemex.mobile.util.PointOfInterestType.*

import java.time.ZoneId

/**
 * Callbacks are only forwarded to each holder on bind. The adapter itself never invokes them.
 */
internal class PointOfInterestAdapter(
    poiType: PointOfInterestType,
    private val zoneId: ZoneId?,
    private val onItemClick: (PointOfInterest) -> Unit,
    private val onShopCtaClick: (PointOfInterest) -> Unit,
    private val onDirectionsCtaClick: (PointOfInterest) -> Unit,
    private val onImageLoadComplete: (IParkAttraction, success: Boolean) -> Unit,
    private val adddBannerCardsEnabled: Boolean
) : ListAdapter<PointOfInterest, PointOfInterestAdapter.ViewHolder>(PointOfInterestDiffUtil()) {

    /**
     * Fixed for the adapter's lifetime, so every row inflates the same layout. For example, RIDES
     * gives HERO, DINING gives WIDE_PURCHASE, and any type not listed gives DEFAULT.
     */
    private val cardType: CardType = poiType.let {
        when (it) {
            RIDES,
            SLIDES,
            POOLS,
            TROPICAL_WATERWAYS,
            WATER_RIDES,
            SHOWS,
            ANIMAL_EXPERIENCES,
            MEET_AND_GREET,
            PRESENTATIONS,
            MFO -> CardType.HERO
            DINING,
            CABANAS -> CardType.WIDE_PURCHASE
            else -> CardType.DEFAULT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is ignored, since every row shares cardType's layout.
        val view = LayoutInflater.from(parent.context).inflate(cardType.layout, parent, false)
        return ViewHolder(view, adddBannerCardsEnabled, zoneId)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cardType, getItem(position), onItemClick, onShopCtaClick, onDirectionsCtaClick, onImageLoadComplete)
    }

    /**
     * Each constant carries the layout resource that onCreateViewHolder inflates for it.
     */
    enum class CardType(val layout: Int) {
        DEFAULT(R.layout.list_item_poi),
        WIDE(R.layout.list_item_poi_wide),
        WIDE_PURCHASE(R.layout.list_item_poi_wide_purchase),
        HERO(R.layout.list_item_hero),
        HERO_DIRECTIONS(R.layout.list_item_hero_directions_expanded),
        HERO_PURCHASE(R.layout.list_item_hero_purchase),
    }

    class PointOfInterestDiffUtil : DiffUtil.ItemCallback<PointOfInterest>() {
        override fun areItemsTheSame(oldItem: PointOfInterest, newItem: PointOfInterest): Boolean {
            // Identity comparison, so an equal but newly created object in a submitted list counts
            // as a different item rather than a changed one.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: PointOfInterest, newItem: PointOfInterest): Boolean {
            // Only reached for the same instance, and relies on PointOfInterest's equals.
            return oldItem == newItem
        }
    }

    class ViewHolder(private val view: View, private val adddBannerCardsEnabled: Boolean, private val zoneId: ZoneId?) : RecyclerView.ViewHolder(view) {

        /**
         * Each holder creates its three listeners once, and init attaches them once. Rebinding
         * therefore never stacks duplicate layout listeners on the same view.
         */
        private val nameLayoutChangeListener = ForceEllipsizeLayoutListener(maxLines = 2)
        private val secondaryInfoLayoutChangeListener = ForceEllipsizeLayoutListener(maxLines = 2)
        private val ctaLayoutChangeListener = ForceEllipsizeLayoutListener(maxLines = 1)

        /**
         * Not every layout has all three views, hence the null-safe calls.
         */
        init {
            view.findViewById<TextView>(R.id.poiName)
                ?.addOnLayoutChangeListener(nameLayoutChangeListener)

            view.findViewById<TextView>(R.id.secondaryInfo)
                ?.addOnLayoutChangeListener(secondaryInfoLayoutChangeListener)

            view.findViewById<Button>(R.id.cta)
                ?.addOnLayoutChangeListener(ctaLayoutChangeListener)
        }

        companion object {
            private const val SHOW_TIME_FORMAT = "h:mm a"
        }

        fun bind(
            cardType: CardType,
            poi: PointOfInterest,
            onItemClick: (PointOfInterest) -> Unit,
            onShopCtaClick: (PointOfInterest) -> Unit,
            onDirectionsCtaClick: (PointOfInterest) -> Unit,
            onImageLoadComplete: (IParkAttraction, Boolean) -> Unit,
        ) {
            // setInfo must follow setImage only by convention. setClickHandlers runs last so the
            // CTA text and visibility match the item just bound.
            setTitle(poi)
            setImage(cardType, poi, onImageLoadComplete)
            setInfo(cardType, poi)
            setClickHandlers(poi, onItemClick, onShopCtaClick, onDirectionsCtaClick)
        }

        private fun setTitle(poi: PointOfInterest) {
           view.findViewById<TextView>(R.id.poiName)?.let {
                it.text = poi.name
                val transitionName = it.resources.getString(R.string.transition_name_title)
                // The resource is a format string that receives poi.id, giving each card's title a
                // transition name unique to that item.
                it.transitionName = String.format(transitionName, poi.id)
            }
        }

        private fun setImage(cardType: CardType, poi: PointOfInterest, onImageLoadComplete: (IParkAttraction, Boolean) -> Unit) {
            val radius = view.resources.getDimension(R.dimen.list_card_corner)
            val topRadius: Float
            val bottomRadius: Float
            // Wide cards pass the corner radius as the bottom value and 0 as the top value. All
            // other card types do the reverse.
            if (cardType == CardType.WIDE || cardType == CardType.WIDE_PURCHASE) {
                bottomRadius = radius
                topRadius = 0f
            } else {
                bottomRadius = 0f
                topRadius = radius
            }

            view.findViewById<ImageView>(R.id.poiImage)?.apply {
                layout(0, 0, 0, 0)

                loadImageWithFallback(
                    poi.imageUrl,
                    radius,
                    topRadius,
                    0f,
                    bottomRadius
                ) {
                    // Forwards the load result flag together with the item, which is passed as an
                    // IParkAttraction.
                    onImageLoadComplete(poi, it)
                }
            }
        }

        private fun setInfo(
            cardType: CardType,
            poi: PointOfInterest,
        ) {
            // Both helpers set their own views' visibility first. The checks below then only
            // refine it, so this order matters.
            val secondaryInfo = setSecondaryInfo(poi)
            val waitTime = setWaitTime(poi)

            view.findViewById<View>(R.id.infoDivider)?.apply {
                // The divider shows only when both texts are non-empty. It is INVISIBLE rather
                // than GONE, so it keeps its space.
                visibility = if (waitTime.isNullOrEmpty() || secondaryInfo.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            // If it's a HERO card hide the secondary info layout if not showing wait time or secondary info to save height from being occupied by blank space
            if (cardType in listOf(CardType.HERO_DIRECTIONS, CardType.HERO)) {
                // This runs after setSecondaryInfo has set GONE or VISIBLE, and overrides it to
                // INVISIBLE only when both texts are empty.
                if (waitTime.isNullOrEmpty() && secondaryInfo.isNullOrEmpty()) {
                    view.findViewById<View>(R.id.secondaryInfo)?.visibility = View.INVISIBLE
                }
            }

            if (cardType == CardType.HERO) {
                view.findViewById<RestaurantHoursView>(R.id.restaurant_hours_view)?.setHoursFromPointOfInterest(poi, condensedWeekdayName = true)
            }

            if (cardType == CardType.WIDE_PURCHASE){
                view.findViewById<RestaurantHoursView>(R.id.restaurant_hours_view)?.setHoursFromPointOfInterest(poi, showInfoText = false, condensedWeekdayName = true)
                if (adddBannerCardsEnabled) {
                    // The banner is touched only when the feature flag is on. It is hidden when
                    // the item does not support all-day dining.
                    view.findViewById<AppCompatImageView>(R.id.addd_banner)?.visibility = if(poi.supportsAllDayDining.not()) View.GONE else View.VISIBLE
                }
            }
        }

        private fun setWaitTime(poi: PointOfInterest): String? {
            // A non-empty status string wins over the minutes. For example, status "Closed" shows
            // "Closed", while an empty status with 25 minutes shows the guide_wait_time format
            // filled with 25.
            val waitTime = poi.availability?.waitTime?.let {
                if (it.status.isNullOrEmpty()) {
                    String.format(view.resources.getString(R.string.guide_wait_time), it.waitTimeMinutes)
                } else {
                    poi.availability?.waitTime?.status
                }
            }

            view.findViewById<TextView>(R.id.waitTime)?.apply {

                this.text = waitTime
                // Runs after the next layout pass, when lineCount and layout are available.
                post {
                    val textView = this@apply

                    // Replace the space that ends the first line with a line break
                    if (textView.lineCount == 2) {
                        // getLineEnd(0) is the index just past the first line, so subtracting 1
                        // gives the first line's last character. For "Temporarily Closed" wrapping
                        // after "Temporarily ", that index holds the trailing space.
                        val endOfFirstLineIndex = textView.layout.getLineEnd(0) - 1

                        if (textView.text[endOfFirstLineIndex] == ' ') {
                            textView.text = textView.text.replaceRange(endOfFirstLineIndex, endOfFirstLineIndex + 1, "\n")
                            // The wait text height may have changed, so the secondary info is set
                            // again and re-laid out.
                            setSecondaryInfo(poi)
                        }
                    }
                }

                visibility = if (waitTime.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            view.findViewById<LinearLayout>(R.id.waitTimeContainer)?.apply {
                visibility = if (waitTime.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            view.findViewById<ImageView>(R.id.timerIcon)?.apply {
                // The timer icon appears only for a numeric wait time: text must be present and
                // the status must be empty.
                visibility =
                    if (waitTime.isNullOrEmpty() || poi.availability?.waitTime?.status.isNullOrEmpty()
                            .not()) View.GONE else View.VISIBLE
            }

            return waitTime
        }

        private fun setSecondaryInfo(poi: PointOfInterest): String? {
            // The zone and two localized strings are handed to the item's own getSecondaryInfo,
            // which builds the text.
            val secondaryInfo = (poi as IParkAttraction).getSecondaryInfo(
                zoneId, view.resources.getString(com.belmemex.maps.R.string.global_no_more_times), view.resources.getString(com.belmemex.maps.R.string.global_min_height)
            )

            view.findViewById<TextView>(R.id.secondaryInfo)?.apply {
                text = secondaryInfo
                // Requests a redraw and a fresh layout so the new text is measured again. This is
                // needed both on a normal bind and when called again from the wait-time post
                // callback.
                invalidate()
                forceLayout()
                visibility = if (secondaryInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            return secondaryInfo
        }

        private fun setClickHandlers(
            poi: PointOfInterest,
            onItemClick: (PointOfInterest) -> Unit,
            onShopCtaClick: (PointOfInterest) -> Unit,
            onDirectionsCtaClick: (PointOfInterest) -> Unit,
        ) {
            // The whole card reports a click for the bound item. Each bind replaces the previous
            // listener.
            view.setOnClickListener { onItemClick(poi) }
            setCta(poi, onShopCtaClick, onDirectionsCtaClick)
        }

        private fun setCta(
            poi: PointOfInterest,
            onShopCtaClick: (PointOfInterest) -> Unit,
            onDirectionsCtaClick: (PointOfInterest) -> Unit
        ) {
            view.findViewById<Button>(R.id.cta)?.apply {
                // Hidden unless the item has a gfpId or qualifies for the mobile-ordering CTA.
                if (poi.gfpId.isNullOrEmpty() && shouldShowMfoCta(poi).not()) {
                    visibility = View.GONE
                } else {
                    // A non-blank ctaLabel from the item takes priority. Otherwise a string
                    // resource chosen by PointOfInterestAssetSet.ctaFor is used.
                    if (poi.ctaLabel.isNullOrBlank().not()) text = poi.ctaLabel else setText(PointOfInterestAssetSet.ctaFor(poi))
                    visibility = View.VISIBLE
                    // Both the shop and the mobile-ordering cases report through onShopCtaClick.
                    setOnClickListener { onShopCtaClick(poi) }
                }
            }

            view.findViewById<Button>(R.id.directionsCta)?.apply {
                // Set whenever the layout contains the button, with no condition on the item.
                setOnClickListener { onDirectionsCtaClick(poi) }
            }
        }

        /**
         * True for any MFO item, or for a DINING item that has mobile ordering and a non-blank
         * online ordering URL.
         */
        private fun shouldShowMfoCta(poi: PointOfInterest) = (poi.type == DINING && poi.hasMobileOrdering && poi.onlineOrderingUrl.isNullOrBlank().not()) || poi.type == MFO
    }
}
