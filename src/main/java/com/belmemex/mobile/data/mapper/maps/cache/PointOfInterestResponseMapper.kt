/*
 * Converts one remote point of interest into the Room entity stored for a park. The caller must
 * call configureParkId first, because map reads the park id from this mapper's own mutable field
 * and throws if it is blank. That same id is written onto every entity mapped until it is set
 * again. The coordinate is converted by the injected CoordinateResponseMapper. The catalog list is
 * serialized to a JSON string with the injected Moshi so that it fits in one column.
 */
package com.belmemex.mobile.data.mapper.maps.cache

import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import com.belmemex.mobile.cache.room.model.park.SensoryLevelEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.park.PoiCatalogRemote
import com.belmemex.mobile.remote.model.park.PointOfInterestRemote
import com.belmemex.mobile.util.PointOfInterestType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

/**
 * Entity Mapper to map from [PointOfInterestRemote] to [PointOfInterestEntity].
 *
 * @see Mapper
 */
class PointOfInterestResponseMapper @Inject constructor(
    private val coordinateResponseMapper: CoordinateResponseMapper,
    private val moshi: Moshi,
) : Mapper<PointOfInterestRemote, PointOfInterestEntity>() {

    private var parkId: String = ""

    /**
     * The id stays on this instance, so every later map call uses whichever id was set last.
     */
    fun configureParkId(parkId: String) {
        this.parkId = parkId
    }

    override fun map(pointOfInterestResponse: PointOfInterestRemote): PointOfInterestEntity {
        // A whitespace-only id such as "  " is rejected here, not only an id that was never set.
        if (parkId.isBlank()) throw IllegalArgumentException("Park ID must be set before mapping to Room")

        // This is null when the remote has no sensory level; otherwise the five sense values are
        // copied unchanged.
        val sensoryLevel = pointOfInterestResponse.sensoryLevel?.run {
            SensoryLevelEntity(
                touch = touch,
                taste = taste,
                sound = sound,
                smell = smell,
                sight = sight,
            )
        }
        // A new List<PoiCatalogRemote> adapter is built on each map call and is used only to write
        // catalogJson below.
        val jsonAdapter = moshi.adapter<List<PoiCatalogRemote>>(
            Types.newParameterizedType(
                List::class.java,
                PoiCatalogRemote::class.java,
            ),
        )

        // A missing type falls back to the UNKNOWN type's value, so the entity's type is never
        // null. A missing subtype stays null.
        val pointOfInterestType = pointOfInterestResponse.type?.run { type } ?: PointOfInterestType.UNKNOWN.type
        val pointOfInterestSubtype = pointOfInterestResponse.subtype?.run { type }

        // The name is trimmed and date is left null. When they are absent, supportsAllDayDining,
        // specialtyDining, onlineOrderingEnabled and isMfoOpen become false and minimumHeight
        // becomes 0. ctaLabel is null whenever gfpRemote is absent.
        return PointOfInterestEntity(
            type = pointOfInterestType,
            subtype = pointOfInterestSubtype,
            attractionId = pointOfInterestResponse.attractionId,
            productCatalogId = pointOfInterestResponse.productCatalogId,
            passMemberProductCatalogId = pointOfInterestResponse.passMemberProductCatalogId,
            headlineImageId = pointOfInterestResponse.headlineImageId,
            listingImageId = pointOfInterestResponse.listingImageId,
            logoImageId = pointOfInterestResponse.logoImageId,
            imageId = pointOfInterestResponse.imageId,
            headlineImageUrl = pointOfInterestResponse.headlineImageUrl,
            listingImageUrl = pointOfInterestResponse.listingImageUrl,
            logoImageUrl = pointOfInterestResponse.logoImageUrl,
            imageUrl = pointOfInterestResponse.imageUrl,
            closedImageUrl = pointOfInterestResponse.closedImageUrl,
            longDescription = pointOfInterestResponse.longDescription,
            shortDescription = pointOfInterestResponse.shortDescription,
            coordinate = coordinateResponseMapper.map(pointOfInterestResponse.coordinate),
            name = pointOfInterestResponse.name.trim(),
            guid = pointOfInterestResponse.guid,
            parkId = parkId,
            supportsAllDayDining = pointOfInterestResponse.supportsAllDayDining ?: false,
            specialtyDining = pointOfInterestResponse.specialtyDining ?: false,
            onlineOrderingEnabled = pointOfInterestResponse.onlineOrderingEnabled ?: false,
            onlineOrderingUrl = pointOfInterestResponse.onlineOrderingUrl,
            staticMenuUrl = pointOfInterestResponse.staticMenuUrl,
            additionalDetailsPdfUrl = pointOfInterestResponse.additionalDetailsPdfUrl,
            accessibilityNotes = pointOfInterestResponse.accessibilityNotes,
            allergens = pointOfInterestResponse.allergens,
            minimumHeight = pointOfInterestResponse.minimumHeight ?: 0,
            sensoryLevel = sensoryLevel,
            gfpId = pointOfInterestResponse.gfpId,
            date = null,
            ctaLabel = pointOfInterestResponse.gfpRemote?.ctaLabel,
            isMfoOpen = pointOfInterestResponse.isMFOOpen ?: false,
            catalogJson = jsonAdapter.toJson(pointOfInterestResponse.catalog),
        )
    }
}
