/*
 * Describes one park event as it arrives in JSON, mapping the server's capitalised keys onto
 * Kotlin properties through Moshi's @Json names.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

/**
 * Only the nullable fields may be missing from the payload, and sponsorshipCarouselImages falls
 * back to an empty list when it is omitted.
 */
data class ParkEventResponse(
    @Json(name = "Event_id") val id: String,
    @Json(name = "Event_Name") val name: String,
    @Json(name = "Title") val title: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "Image") val imageUrl: String?,
    @Json(name = "Poi_id") val poiId: String?,
    @Json(name = "Occurrences") val occurrences: List<ParkEventOccurrenceRemote>,
    @Json(name = "IsFeatured") val IsFeatured: Boolean?,
    @Json(name = "FeaturedImage") val featuredImage: String?,
    @Json(name = "RelatedPOICollections") val relatedPOICollections: List<RelatedPOICollectionsResponse>,
    @Json(name = "SponsorshipCarouselImages") val sponsorshipCarouselImages: List<String> = listOf(),
    @Json(name = "TicketingSubText") val ticketingSubText: String?,
    @Json(name = "AddonsCatalogId") val addOnsCatalogId: String?,
    @Json(name = "GFP") val gfp: GfpRemote?,
    @Json(name = "Tags") val tags: List<EventTag>?
) {
    /**
     * It is declared in the body rather than the constructor, so it stays out of equals, hashCode,
     * copy and toString, and it stays null until assigned.
     */
    var parkId: String? = null
}
