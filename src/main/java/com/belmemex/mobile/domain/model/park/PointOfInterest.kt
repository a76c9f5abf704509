/*
 * Describes one park point of interest and derives ordering, dining, carousel and next-show values
 * from its fields on each read. Because availability, hours, startTime and isEventStarted are
 * mutable, changing them changes later derived results. withUpdatedHours gives a copy instead of
 * mutating.
 */
package com.belmemex.mobile.domain.model.park

import com.belmemex.mobile.util.IAttractionType
import com.belmemex.mobile.util.ParkUtils
import com.belmemex.mobile.util.PointOfInterestType
import java.time.LocalDateTime
import java.time.LocalTime

// This is data class that holds the information about a point of interest
data class PointOfInterest(
    override val id: String,
    override val name: String,
    override val description: String?,
    override val type: PointOfInterestType,
    val shortDescription: String?,
    val subtype: PointOfInterestType?,
    val attractionId: String?,
    val productCatalogId: String?,
    val passMemberProductCatalogId: String?,
    val headlineImageId: String?,
    val listingImageId: String?,
    val logoImageId: String?,
    val imageId: String?,
    val headlineImageUrl: String?,
    val listingImageUrl: String?,
    val logoImageUrl: String?,
    override val imageUrl: String?,
    override val closedImageUrl: String?,
    val coordinate: Coordinate,
    val supportsAllDayDining: Boolean,
    val specialtyDining: Boolean,
    val onlineOrderingEnabled: Boolean,
    val onlineOrderingUrl: String?,
    val additionalDetailsPdfUrl: String?,
    val staticMenuUrl: String?,
    val minimumHeight: Int,
    val accessibilityNotes: String?,
    val allergens: String?,
    val sensoryLevel: SensoryLevel? = null,
    var availability: PoiAvailability? = null,
    var hours: List<RestaurantHours>? = null,
    val gfpId: String? = null,
    val ctaLabel: String? = null,
    var startTime: LocalDateTime? = null,
    var isEventStarted: Boolean = false,
    val isMfoOpen: Boolean? = false,
    val catalog: List<POICatalog>? = null
) : IParkAttraction {

    /**
     * gfpId wins whenever it is non-null, even if blank: gfpId "" with productCatalogId "X" yields
     * "", so hasProductId is false.
     */
    val productId: String? get() = gfpId ?: productCatalogId

    val hasProductId: Boolean get() = productId.isNullOrBlank().not()

    val isDiningType get() = type == PointOfInterestType.DINING ||
            carouselCategories.contains(PointOfInterestType.DINING)

    /**
     * For example, ordering disabled, all-day dining true and gfpId "A" gives true; a blank
     * product id leaves only onlineOrderingEnabled.
     */
    val hasMobileOrdering: Boolean
        get() =
            onlineOrderingEnabled || (supportsAllDayDining && hasProductId)

    val carouselCategories: List<IAttractionType> get() {
        // isMfoOpen is nullable, so comparing with true treats null as closed.
        return if (type == PointOfInterestType.DINING && onlineOrderingEnabled && isMfoOpen == true) {
            listOf(type, PointOfInterestType.MFO)
        } else {
            listOf(type)
        }
    }

    fun withUpdatedHours(updatedHours: kotlin.collections.List<RestaurantHours>): PointOfInterest {
        // All other fields, including current values of the mutable ones, carry over to the copy.
        return copy(
            hours = updatedHours
        )
    }

    val nextTime: LocalTime? get() {
        // Takes the first show time in list order that starts after ParkUtils.swoBusinessDateTime,
        // not necessarily the earliest; any null link or no later time gives null.
        return this.availability?.showAvailability?.showTimes?.firstOrNull { showTime ->
            showTime.startTime.isAfter(ParkUtils.swoBusinessDateTime)
        }?.startTime?.toLocalTime()
    }

    /**
     * Only SHOWS points report a next time, even when other types have availability data.
     */
    val showNextTime: Boolean
        get() = this.nextTime != null && type == PointOfInterestType.SHOWS
}
