/*
 * Describes one point of interest from a park JSON payload, so that Moshi can decode each object
 * directly into this immutable value. Nested objects such as the coordinate, sensory level, GFP
 * details and catalog entries are decoded by their own remote models, and the type and subtype
 * share the same PointOfInterestType.
 */
package com.belmemex.mobile.remote.model.park

import com.belmemex.mobile.util.PointOfInterestType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time and maps the PascalCase keys onto these properties,
 * with "Id" landing in guid. Coordinate, Name and Id are required, and the adapter throws a
 * JsonDataException if any of them is missing or null. Any other missing key becomes null or takes
 * its declared default, such as 0 or false. An explicit JSON null still yields null, even where
 * the default is false, so readers must handle null on every optional field.
 */
@JsonClass(generateAdapter = true)
data class PointOfInterestRemote(
    @Json(name = "Type")
    val type: PointOfInterestType?,
    @Json(name = "SubType")
    val subtype: PointOfInterestType?,
    @Json(name = "AttractionId")
    val attractionId: String?,
    @Json(name = "ProductCatalogId")
    val productCatalogId: String?,
    @Json(name = "PassmemberProductCatalogId")
    val passMemberProductCatalogId: String?,
    @Json(name = "HeadlineImageId")
    val headlineImageId: String?,
    @Json(name = "ListingImageId")
    val listingImageId: String?,
    @Json(name = "LogoImageId")
    val logoImageId: String?,
    @Json(name = "ImageId")
    val imageId: String?,
    @Json(name = "HeadlineImageUrl")
    val headlineImageUrl: String?,
    @Json(name = "ListingImageUrl")
    val listingImageUrl: String?,
    @Json(name = "LogoImageUrl")
    val logoImageUrl: String?,
    @Json(name = "ImageUrl")
    val imageUrl: String?,
    @Json(name = "ClosedImageUrl")
    val closedImageUrl: String?,
    @Json(name = "ShortDescription")
    val shortDescription: String?,
    @Json(name = "LongDescription")
    val longDescription: String?,
    @Json(name = "Coordinate")
    val coordinate: CoordinateRemote,
    @Json(name = "Name")
    val name: String,
    @Json(name = "Id")
    val guid: String,
    @Json(name = "AccessibilityNotes")
    val accessibilityNotes: String?,
    @Json(name = "Allergens")
    val allergens: String?,
    @Json(name = "SensoryLevel")
    val sensoryLevel: SensoryLevelRemote?,
    @Json(name = "MinimumHeight") val minimumHeight: Int? = 0,
    @Json(name = "SupportsAllDayDining") val supportsAllDayDining: Boolean? = false,
    @Json(name = "SpecialtyDining") val specialtyDining: Boolean? = false,
    @Json(name = "OnlineOrderingEnabled") val onlineOrderingEnabled: Boolean? = false,
    @Json(name = "OnlineOrderingUrl") val onlineOrderingUrl: String? = null,
    @Json(name = "StaticMenuUrl") val staticMenuUrl: String? = null,
    @Json(name = "AdditionalDetailsPdfUrl") val additionalDetailsPdfUrl: String? = null,
    @Json(name = "GFPId") val gfpId: String? = null,
    @Json(name = "GFP") val gfpRemote: GfpRemote? = null,
    @Json(name = "IsMfoOpen") val isMFOOpen: Boolean? = null,
    @Json(name = "Catalog") val catalog: List<PoiCatalogRemote>? = null
)
