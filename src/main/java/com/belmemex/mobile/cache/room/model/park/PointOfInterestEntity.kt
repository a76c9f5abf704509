/*
 * Holds one cached point of interest (type, images, descriptions, coordinate, park, dining and
 * accessibility details) as an immutable record, apart from its date, along with string constants
 * naming the table and several of its fields.
 */
package com.belmemex.mobile.cache.room.model.park

import java.util.Date

/**
 * Equality and hashCode cover every constructor property, including the mutable date, so changing
 * date alters equality; catalogJson defaults to null and may be omitted.
 */
data class PointOfInterestEntity(
    val type: String,
    val subtype: String?,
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
    val imageUrl: String?,
    val closedImageUrl: String?,
    val longDescription: String?,
    val shortDescription: String?,
    val coordinate: CoordinateEntity,
    val name: String,
    val guid: String,
    val parkId: String,
    val supportsAllDayDining: Boolean,
    val specialtyDining: Boolean,
    val onlineOrderingEnabled: Boolean,
    val onlineOrderingUrl: String?,
    val staticMenuUrl: String?,
    val additionalDetailsPdfUrl: String?,
    val accessibilityNotes: String?,
    val allergens: String?,
    val minimumHeight: Int,
    val sensoryLevel: SensoryLevelEntity?,
    val gfpId: String?,
    var date: Date?,
    val ctaLabel: String?,
    val isMfoOpen: Boolean,
    val catalogJson: String? = null
) {
    /**
     * Each field constant equals a property name (parkId, guid, date, name), so renaming one of
     * those properties requires updating its constant.
     */
    companion object {
        const val POI_TABLE_NAME = "point_of_interest"
        const val ENTITY_PARK_ID = "parkId"
        const val ENTITY_ID = "guid"
        const val FURTHER_INFO_ATTRACTION_DATE = "date"
        const val ENTITY_NAME_KEY = "name"
    }
}
