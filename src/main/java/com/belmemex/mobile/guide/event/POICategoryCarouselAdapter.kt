/*
 * Binds a list of POI category rows, each showing a category title, a "view all" link and a nested
 * horizontal carousel of point-of-interest cards. For every row it builds a fresh inner carousel
 * adapter. The card width is the layout's default card width, capped at 80% of the window width.
 * The carousel holds at most CAROUSEL_MAX_SIZE POIs, plus an optional trailing view-all card. Both
 * the row link and the inner adapter's category callback go to the same category handler, so
 * either one opens the whole category.
 */
package com.belmemex.mobile.guide.event

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belmemex.mobile.core.ui.ItemSpacingDecoration
import com.belmemex.mobile.core.ui.StartSnapHelper
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.core.util.toIntPx
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.RelatedPOIs
import com.belmemex.mobile.domain.model.park.ViewAllPOI
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemPoiCategoryCarouselsBinding

class POICategoryCarouselAdapter(
    private val onCategoryClick: (RelatedPOIs) -> Unit,
    private val onItemClick: (PointOfInterest) -> Unit
) : ListAdapter<RelatedPOIs, POICategoryCarouselAdapter.ViewHolder>(DefaultDiffUtil<RelatedPOIs>()) {

    override fun submitList(list: List<RelatedPOIs>?) {
        // List equality is structural, so an equal list skips diffing entirely; a null list never
        // equals currentList and is still passed on to clear the adapter.
        if (currentList == list) return
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ListItemPoiCategoryCarouselsBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            ViewHolder(it)
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onCategoryClick, onItemClick)
    }

    class ViewHolder(private val binding: ListItemPoiCategoryCarouselsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: RelatedPOIs,
            onCategoryClick: (RelatedPOIs) -> Unit,
            onItemClick: (PointOfInterest) -> Unit
        ) {
            binding.categoryName.text = item.category
            binding.viewAll.setOnClickListener {
                onCategoryClick(item)
            }

            @Suppress("DEPRECATION")
            val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowManager = binding.root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                val windowManager = binding.root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.width
            }
            // For example, a 1080 px window gives maxWidth 864, so an 900 px default card would
            // shrink to 864 px.
            val maxWidth = (screenWidth * 0.8).toInt()
            val defaultWidth = binding.root.context.resources.getDimension(R.dimen.poi_card_width_full).toInt()

            // A new inner adapter replaces whatever a recycled holder had, so no carousel items
            // from an earlier category are left behind.
            val adapter =
                EventCategoryCarouselAdapter(
                    minOf(defaultWidth, maxWidth),
                    { poi -> onItemClick(poi) },
                    { onCategoryClick(item) }
                )

            val pois = mutableListOf<PointOfInterest>().apply {
                this.addAll(item.pois)
            }
            // This is counted on the full POI list before truncation, and the view-all card is not
            // included.
            adapter.isSingleItem = pois.size == 1

            // The list is widened to IParkAttraction so ViewAllPOI can be appended; six POIs with
            // showViewAllCard give five entries: four POIs and the view-all card.
            pois.take(CAROUSEL_MAX_SIZE).toMutableList<IParkAttraction>().let {
                if (item.showViewAllCard) {
                    it.add(ViewAllPOI)
                }
                adapter.submitList(it)
            }
            binding.poiCategoryCarousels.adapter =
                adapter
            // Only add the spacing once; a recycled holder already has it
            if (binding.poiCategoryCarousels.itemDecorationCount == 0) {
                binding.poiCategoryCarousels.addItemDecoration(
                    ItemSpacingDecoration(
                        16.toDensityPx(),
                        ItemSpacingDecoration.Direction.HORIZONTAL,
                        outerSpacing = false
                    )
                )
            }
            // Only attach a snap helper once; a recycled holder already has one.
            if (binding.poiCategoryCarousels.onFlingListener == null) {
                StartSnapHelper().attachToRecyclerView(binding.poiCategoryCarousels)
            }
        }

        /**
         * Converts dp to pixels using the system display density, truncating; 16 at density 2.75
         * gives 44.
         */
        private fun Int.toDensityPx(): Int =
            (this * Resources.getSystem().displayMetrics.density).toInt()
    }
}
