package com.belmemex.mobile.guide.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.ui.ForceEllipsizeLayoutListener
import com.belmemex.mobile.core.ui.ItemSpacingDecoration
import com.belmemex.mobile.core.ui.StartSnapHelper
import com.belmemex.mobile.core.util.PointOfInterestAssetSet
import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemGuideCategoryBinding
import com.belmemex.mobile.guide.model.GuideCategory
import com.belmemex.mobile.util.PointOfInterestType
import java.time.ZoneId

/**
 * Adapter used for the parent [RecyclerView] on the Guide to display Park Categories.
 * @param onCategoryClick - a function that accepts a [GuideCategory] as an argument.
 * Expected to be set by the owner of the adapter as a way to determine a [GuideCategory] being clicked.
 * @param onItemClick - a function that accepts an [IParkAttraction] as an argument.
 * Expected to be set by the owner of the adapter as a way to determine an [IParkAttraction] being clicked.
 * @param onShopCtaClick - a function that accepts an [IParkAttraction] as an argument.
 * Expected to be set by the owner of the adapter as a way to determine an [IParkAttraction] being clicked.
 * @param onDirectionsCtaClick - a function that accepts an [PointOfInterest] as an argument.
 * Expected to be set by the owner of the adapter as a way to determine an [PointOfInterest] being clicked.
 * @param onImageLoadComplete - a function that accepts a event with [IParkAttraction] and a boolean result that determines if an image was loaded
 */
class CategoryAdapter(
    private val onCategoryClick: (GuideCategory<IParkAttraction>) -> Unit,
    private val onItemClick: (IParkAttraction) -> Unit,
    private val onShopCtaClick: (IParkAttraction) -> Unit,
    private val onDirectionsCtaClick: (PointOfInterest) -> Unit,
    private val onImageLoadComplete: (event: IParkAttraction?, loadSuccess: Boolean) -> Unit,
    private val adddBannerCardsEnabled: Boolean
) : ListAdapter<GuideCategory<IParkAttraction>, CategoryAdapter.ViewHolder>(GuideCategoryDiffUtil()) {

    var zoneId: ZoneId? = null

    /**
     * Differentiates between the [IParkAttraction] [GuideCategory]'s(s) being set for this adapter.
     * This allows the adapter to smartly determine whether it can use list-diffing or not.
     */
    var optimizelyId = ""

    /**
     * Differentiates between the parkIds being set to detect if we switched parks.
     */
    var parkId = ""

    override fun submitList(list: MutableList<GuideCategory<IParkAttraction>>?) =
        submitList(list, null)

    override fun submitList(list: MutableList<GuideCategory<IParkAttraction>>?, commitCallback: Runnable?) {
        // Skips the diff when the new categories are element-wise equal to the current list, so
        // identical submissions do no work and trigger no commit. A null list always passes
        // through and clears the adapter. When the submission is skipped, commitCallback is never
        // run.
        if (list == null || !currentList.toTypedArray().contentDeepEquals(list.toTypedArray())) {
            super.submitList(list, commitCallback)
        }
    }

    fun submitList(
        list: MutableList<GuideCategory<IParkAttraction>>?,
        forceReload: Boolean,
        optimizelyId: String,
        parkId: String
    ) {
        // Both changes are measured against the previous values before those values are
        // overwritten. Reordering these lines would make both flags always false.
        val isVariantChanged = this.optimizelyId != optimizelyId
        val isParkChanged = this.parkId != parkId
        this.optimizelyId = optimizelyId
        this.parkId = parkId

        // This allows us to force reload the native content under specific scenarios.
        if (forceReload || isVariantChanged || isParkChanged) {
            // Replaces the list without the equality short-circuit and then redraws every row.
            // This way the nested adapters are rebuilt even when the categories compare equal,
            // such as after a variant or park switch.
            super.submitList(list)
            notifyDataSetChanged()
        } else {
            // This is the two-argument override, so an unchanged list is still dropped here.
            submitList(list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemGuideCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), zoneId, onCategoryClick, onItemClick, onShopCtaClick, onDirectionsCtaClick, onImageLoadComplete,adddBannerCardsEnabled)
    }

    /**
     * Class used to determine calculations for [ListAdapter].
     */
    class GuideCategoryDiffUtil : DiffUtil.ItemCallback<GuideCategory<IParkAttraction>>() {
        override fun areItemsTheSame(
            oldItem: GuideCategory<IParkAttraction>,
            newItem: GuideCategory<IParkAttraction>
        ): Boolean = (oldItem.categoryType == newItem.categoryType
                && oldItem.items.toTypedArray().contentDeepEquals(newItem.items.toTypedArray())
                && oldItem.itemType === newItem.itemType
                )

        override fun areContentsTheSame(
            oldItem: GuideCategory<IParkAttraction>,
            newItem: GuideCategory<IParkAttraction>
        ): Boolean = (oldItem.categoryType == newItem.categoryType
                && oldItem.items.toTypedArray().contentDeepEquals(newItem.items.toTypedArray())
                && oldItem.itemType == newItem.itemType
                )
    }

    /**
     * Nested class that assigns the [GuideCategory] name and type to the designated views.
     * It also filters the [GuideCategory.items] into a List of [PointOfInterest]s or [ParkEvent]s depending on the [GuideCategory.getCategoryType].
     * Then it creates and assigns a [PointOfInterestAdapter] or [ParkEventAdapter] to the child [RecyclerView].
     * @param binding The [ListItemGuideCategoryBinding] that inflates the view.
     */
    class ViewHolder(private val binding: ListItemGuideCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused across binds, so rebinding never stacks extra
         * listeners on the name view.
         */
        private val nameLayoutChangeListener = ForceEllipsizeLayoutListener(2)
        private val snapHelper = StartSnapHelper()
        /**
         * Both decorations are built once per holder because bind removes them by identity. A new
         * instance on each bind could not be removed and would add spacing again on every rebind.
         */
        private val horizontalSpacing = binding.root.resources.getDimension(R.dimen.keyline_2).toInt()
        private val horizontalDecoration = ItemSpacingDecoration(horizontalSpacing, ItemSpacingDecoration.Direction.HORIZONTAL, true)
        private val verticalSpacing = binding.root.resources.getDimension(R.dimen.keyline_4).toInt()
        private val verticalDecoration = ItemSpacingDecoration(verticalSpacing, ItemSpacingDecoration.Direction.VERTICAL)

        init {
            // Attached once here, because attaching the same helper to the same list again inside
            // bind would be redundant.
            snapHelper.attachToRecyclerView(binding.items)
            binding.categoryName.addOnLayoutChangeListener(nameLayoutChangeListener)
        }

        /**
         * Class method that assigns the designated views to the designated [GuideCategory.getCategoryType].
         * It also filters the [GuideCategory.items] into a List of [PointOfInterest]s or [ParkEvent]s depending on the [GuideCategory.getCategoryType].
         * Then it creates and assigns a [PointOfInterestAdapter] or [ParkEventAdapter] to the child [RecyclerView].
         * @param category The [GuideCategory] that is used to assign views.
         * @param onCategoryClick - a function that accepts a [GuideCategory] as an argument. This is for the view all functionality of the category.
         * Expected to be set by the owner of the adapter as a way to determine a [GuideCategory] being clicked.
         * @param onItemClick - a function that accepts an [IParkAttraction] as an argument. This is for the PointOfInterest item Clicks.
         * Expected to be set by the owner of the adapter as a way to determine an [IParkAttraction] being clicked.
         * @param onShopCtaClick - a function that accepts an [IParkAttraction] as an argument. This is for the PointOfInterest item shop CTA click.
         * Expected to be set by the owner of the adapter as a way to determine an [IParkAttraction] being clicked.
         * @param onDirectionsCtaClick - a function that accepts an [PointOfInterest] as an argument. This is for the Directions Cta Click
         * Expected to be set by the owner of the adapter as a way to determine an [PointOfInterest] being clicked.
         * @param onImageLoadComplete - a function that accepts a event with [IParkAttraction] and a boolean result that determines if an image was loaded
         */
        fun bind(
            category: GuideCategory<IParkAttraction>,
            zoneId: ZoneId?,
            onCategoryClick: (GuideCategory<IParkAttraction>) -> Unit,
            onItemClick: (IParkAttraction) -> Unit,
            onShopCtaClick: (IParkAttraction) -> Unit,
            onDirectionsCtaClick: (PointOfInterest) -> Unit,
            onImageLoadComplete: (event: IParkAttraction?, loadSuccess: Boolean) -> Unit,
            adddBannerCardsEnabled: Boolean
        ) {
            binding.items.apply {
                // A recycled holder may previously have shown the other category kind. Both
                // decorations are cleared so that only the one matching the current orientation
                // remains.
                removeItemDecoration(horizontalDecoration)
                removeItemDecoration(verticalDecoration)
            }

            // Any other category type leaves the title and the nested adapter from the previous
            // bind in place. Only the click listeners below are refreshed.
            when (category.categoryType) {
                PointOfInterest::class -> {
                    // A missing or mismatched itemType falls back to UNKNOWN, so the asset lookup
                    // always receives a value.
                    val poiType = category.itemType as? PointOfInterestType ?: PointOfInterestType.UNKNOWN
                    // Items of other types are silently dropped, and an empty result still binds
                    // an empty row.
                    val poi = category.items.filterIsInstance<PointOfInterest>()

                    bindPointOfInterest(
                        poiType,
                        poi,
                        zoneId,
                        onItemClick,
                        onShopCtaClick,
                        onDirectionsCtaClick,
                        onImageLoadComplete,
                        adddBannerCardsEnabled
                    )
                }
                ParkEvent::class -> {
                    val parkEvent = category.items.filterIsInstance<ParkEvent>()
                    bindParkEvent(parkEvent, onItemClick, onImageLoadComplete)
                }
            }

            binding.apply {
                categoryName.setOnClickListener { onCategoryClick(category) }
                viewAll.setOnClickListener { onCategoryClick(category) }
            }
        }

        private fun bindPointOfInterest(
            poiType: PointOfInterestType,
            pois: List<PointOfInterest>,
            zoneId: ZoneId?,
            onItemClick: (IParkAttraction) -> Unit,
            onShopCtaClick: (IParkAttraction) -> Unit,
            onDirectionsCtaClick: (PointOfInterest) -> Unit,
            onImageLoadComplete: (event: IParkAttraction?, loadSuccess: Boolean) -> Unit,
            adddBannerCardsEnabled: Boolean
        ) {
            val poiAssetType = PointOfInterestAssetSet.forType(poiType)
            binding.categoryName.text = binding.root.resources.getString(poiAssetType.nameRes)

            // A new nested adapter is built on every bind, so scroll position and diff state from
            // a recycled row are never carried over.
            val adapter =
                PointOfInterestAdapter(
                    poiType,
                    zoneId,
                    onItemClick,
                    onShopCtaClick,
                    onDirectionsCtaClick,
                    onImageLoadComplete,
                    adddBannerCardsEnabled
                )
            binding.items.apply {
                this.adapter = adapter
                addItemDecoration(horizontalDecoration)
                (layoutManager as? LinearLayoutManager)?.orientation = RecyclerView.HORIZONTAL
            }

            // The list is submitted after the adapter and layout are configured on the child view.
            adapter.submitList(pois)
        }

        private fun bindParkEvent(
            events: List<ParkEvent>,
            onItemClick: (IParkAttraction) -> Unit,
            onImageLoadComplete: (event: IParkAttraction?, loadSuccess: Boolean) -> Unit
        ) {
            // Assign event title.
            binding.categoryName.text = binding.root.resources.getString(R.string.guide_event_category_name)

            // Assign data to the park event list.
            val nestedAdapter = ParkEventAdapter(onItemClick, onImageLoadComplete)
            binding.items.apply {
                adapter = nestedAdapter
                // Park events stack vertically with the larger keyline spacing, unlike the
                // horizontal spacing used for points of interest.
                addItemDecoration(verticalDecoration)
                (layoutManager as? LinearLayoutManager)?.orientation = RecyclerView.VERTICAL
            }
            nestedAdapter.submitList(events)
        }
    }
}
