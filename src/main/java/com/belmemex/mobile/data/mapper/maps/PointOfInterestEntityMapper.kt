/*
 * Builds a domain PointOfInterest from a cached PointOfInterestEntity, mostly by copying fields
 * one to one. The type and the optional subtype go through PointOfInterestType.fromString. The
 * coordinate is passed to the injected CoordinateEntityMapper, and the nested sensory levels are
 * rebuilt as a SensoryLevel. The catalog is held as JSON text and parsed with the injected Moshi
 * during each call, so the cost of that parse falls on every mapping.
 */
package com.belmemex.mobile.data.mapper.maps

import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.POICatalog
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.SensoryLevel
import com.belmemex.mobile.util.PointOfInterestType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject

class PointOfInterestEntityMapper @Inject constructor(
    private val moshi: Moshi,
    private val coordinateEntityMapper: CoordinateEntityMapper
) : Mapper<PointOfInterestEntity, PointOfInterest>() {

    /**
     * A null subtype or sensoryLevel stays null, because each is converted only inside let.
     */
    override fun map(pointOfInterestEntity: PointOfInterestEntity): PointOfInterest {
        // The guid and name fill id and name; the long description becomes the description.
        return PointOfInterest(
            id = pointOfInterestEntity.guid,
            name = pointOfInterestEntity.name,
            description = pointOfInterestEntity.longDescription,
            type = PointOfInterestType.fromString(pointOfInterestEntity.type),
            shortDescription = pointOfInterestEntity.shortDescription,
            subtype = pointOfInterestEntity.subtype?.let { PointOfInterestType.fromString(it) },
            attractionId = pointOfInterestEntity.attractionId,
            productCatalogId = pointOfInterestEntity.productCatalogId,
            passMemberProductCatalogId = pointOfInterestEntity.passMemberProductCatalogId,
            headlineImageId = pointOfInterestEntity.headlineImageId,
            listingImageId = pointOfInterestEntity.listingImageId,
            logoImageId = pointOfInterestEntity.logoImageId,
            imageId = pointOfInterestEntity.imageId,
            headlineImageUrl = pointOfInterestEntity.headlineImageUrl,
            listingImageUrl = pointOfInterestEntity.listingImageUrl,
            logoImageUrl = pointOfInterestEntity.logoImageUrl,
            imageUrl = pointOfInterestEntity.imageUrl,
            closedImageUrl = pointOfInterestEntity.closedImageUrl,
            coordinate = coordinateEntityMapper.map(pointOfInterestEntity.coordinate),
            supportsAllDayDining = pointOfInterestEntity.supportsAllDayDining,
            specialtyDining = pointOfInterestEntity.specialtyDining,
            onlineOrderingEnabled = pointOfInterestEntity.onlineOrderingEnabled,
            onlineOrderingUrl = pointOfInterestEntity.onlineOrderingUrl,
            additionalDetailsPdfUrl = pointOfInterestEntity.additionalDetailsPdfUrl,
            staticMenuUrl = pointOfInterestEntity.staticMenuUrl,
            minimumHeight = pointOfInterestEntity.minimumHeight,
            accessibilityNotes = pointOfInterestEntity.accessibilityNotes,
            allergens = pointOfInterestEntity.allergens,
            sensoryLevel = pointOfInterestEntity.sensoryLevel?.let {
                // Copies the five sense values one for one into the domain type.
                SensoryLevel(
                    touch = it.touch,
                    taste = it.taste,
                    sound = it.sound,
                    smell = it.smell,
                    sight = it.sight
                )
            },
            gfpId = pointOfInterestEntity.gfpId,
            ctaLabel = pointOfInterestEntity.ctaLabel,
            isMfoOpen = pointOfInterestEntity.isMfoOpen,
            // Malformed catalog JSON falls back to an empty catalog list.
            catalog = runCatching {
                // The parameterized type keeps the element type at runtime, so Moshi reads each
                // array element as a POICatalog.
                val poiCataglogListMoshiAdapter: JsonAdapter<List<POICatalog>> = moshi.adapter(
                    Types.newParameterizedType(
                        List::class.java,
                        POICatalog::class.java
                    )
                )
                // A null catalogJson is replaced with an empty string, which Moshi cannot parse,
                // so it ends in the empty-list fallback. The JSON literal null parses without
                // error and gives a null catalog instead, since getOrDefault only covers failures.
                poiCataglogListMoshiAdapter.fromJson(pointOfInterestEntity.catalogJson ?: "")?.map {
                    // Each parsed element is copied into a new POICatalog with the same GFPId and
                    // name.
                    POICatalog(
                        GFPId = it.GFPId,
                        name = it.name
                    )
                }
            }.getOrDefault(emptyList())
        )
    }
}
